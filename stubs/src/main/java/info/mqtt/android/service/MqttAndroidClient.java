// Stand-in for MqttAndroidClient (info.mqtt.android.service): an MQTT client that hands on to Paho's MqttAsyncClient and reports results, messages and connection events on the main thread.
package info.mqtt.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.internal.wire.MqttWireMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttAndroidClient {
    private static final String TAG = "MqttAndroidClient";

    private final Context context;
    private final String serverURI;
    private final String clientId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MqttAsyncClient client;
    private volatile MqttCallback callback;

    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        this.context = context;
        this.serverURI = serverURI;
        this.clientId = clientId;
    }

    /** The Paho client, made on first use; like every failure of an action, a bad server URI reaches the action's listener. */
    private synchronized MqttAsyncClient client() throws MqttException {
        if (client == null) {
            // The Paho client runs inside this object with in-memory persistence rather than in
            // the library's bound MqttService. So the connection and any unacknowledged messages
            // last only as long as this object and its process.
            client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
            client.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String uri) {
                    mainHandler.post(() -> {
                        MqttCallback cb = callback;
                        if (cb instanceof MqttCallbackExtended) ((MqttCallbackExtended) cb).connectComplete(reconnect, uri);
                    });
                }

                @Override
                public void connectionLost(Throwable cause) {
                    mainHandler.post(() -> {
                        MqttCallback cb = callback;
                        if (cb != null) cb.connectionLost(cause);
                    });
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    mainHandler.post(() -> {
                        MqttCallback cb = callback;
                        if (cb == null) return;
                        try {
                            cb.messageArrived(topic, message);
                        } catch (Exception e) {
                            Log.e(TAG, "messageArrived failed", e);
                        }
                    });
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                    mainHandler.post(() -> {
                        MqttCallback cb = callback;
                        if (cb != null) cb.deliveryComplete(token);
                    });
                }
            });
        }
        return client;
    }

    public void setCallback(MqttCallback callback) {
        this.callback = callback;
    }

    public boolean isConnected() {
        MqttAsyncClient c = client;
        return c != null && c.isConnected();
    }

    public IMqttToken connect(MqttConnectOptions options) {
        Token token = new Token(null, null);
        try {
            token.delegate = client().connect(options, null, token.pahoListener);
        } catch (MqttException | RuntimeException e) {
            token.finish(e);
        }
        return token;
    }

    public IMqttToken disconnect() {
        Token token = new Token(null, null);
        try {
            token.delegate = client().disconnect(null, token.pahoListener);
        } catch (MqttException | RuntimeException e) {
            token.finish(e);
        }
        return token;
    }

    public IMqttToken subscribe(String topic, int qos, Object userContext, IMqttActionListener callback) {
        Token token = new Token(userContext, callback);
        try {
            token.delegate = client().subscribe(topic, qos, null, token.pahoListener);
        } catch (MqttException | RuntimeException e) {
            token.finish(e);
        }
        return token;
    }

    public IMqttToken unsubscribe(String topic, Object userContext, IMqttActionListener callback) {
        Token token = new Token(userContext, callback);
        try {
            token.delegate = client().unsubscribe(topic, null, token.pahoListener);
        } catch (MqttException | RuntimeException e) {
            token.finish(e);
        }
        return token;
    }

    public IMqttDeliveryToken publish(String topic, MqttMessage message) {
        Token token = new Token(null, null);
        try {
            token.delegate = client().publish(topic, message, null, token.pahoListener);
        } catch (MqttException | RuntimeException e) {
            token.finish(e);
        }
        return token;
    }

    /** A token whose action listener is told the outcome on the main thread, also when it is set after the action ended. */
    private final class Token implements IMqttDeliveryToken {
        volatile IMqttToken delegate;
        private final Object userContext;
        private IMqttActionListener listener;
        private boolean done;
        private Throwable failure;

        final IMqttActionListener pahoListener = new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                mainHandler.post(() -> finish(null));
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                mainHandler.post(() -> finish(exception != null ? exception
                        : new MqttException(MqttException.REASON_CODE_CLIENT_EXCEPTION)));
            }
        };

        Token(Object userContext, IMqttActionListener listener) {
            this.userContext = userContext;
            this.listener = listener;
        }

        synchronized void finish(Throwable exception) {
            done = true;
            failure = exception;
            if (listener != null) mainHandler.post(this::tell);
        }

        private void tell() {
            IMqttActionListener l;
            Throwable e;
            synchronized (this) {
                l = listener;
                e = failure;
            }
            if (l == null) return;
            if (e == null) l.onSuccess(this);
            else l.onFailure(this, e);
        }

        @Override
        public synchronized void setActionCallback(IMqttActionListener listener) {
            this.listener = listener;
            if (done && listener != null) mainHandler.post(this::tell);
        }

        @Override
        public synchronized IMqttActionListener getActionCallback() {
            return listener;
        }

        @Override
        public Object getUserContext() {
            return userContext;
        }

        /**
         * This stub ignores the argument, so getUserContext keeps returning the context given to
         * subscribe or unsubscribe (null for the other actions), whereas the library's tokens
         * store the new value.
         */
        @Override
        public void setUserContext(Object userContext) {
        }

        @Override
        public void waitForCompletion() throws MqttException {
            if (delegate != null) delegate.waitForCompletion();
        }

        @Override
        public void waitForCompletion(long timeout) throws MqttException {
            if (delegate != null) delegate.waitForCompletion(timeout);
        }

        @Override
        public synchronized boolean isComplete() {
            return done;
        }

        @Override
        public synchronized MqttException getException() {
            return failure instanceof MqttException ? (MqttException) failure
                    : failure == null ? null : new MqttException(failure);
        }

        /**
         * Returns the Paho MqttAsyncClient behind this wrapper, or null if it could not be made.
         * In the library, MqttAndroidClient itself implements IMqttAsyncClient and is what its
         * tokens return.
         */
        @Override
        public IMqttAsyncClient getClient() {
            return client;
        }

        @Override
        public String[] getTopics() {
            return delegate == null ? null : delegate.getTopics();
        }

        @Override
        public int getMessageId() {
            return delegate == null ? 0 : delegate.getMessageId();
        }

        @Override
        public int[] getGrantedQos() {
            return delegate == null ? null : delegate.getGrantedQos();
        }

        @Override
        public boolean getSessionPresent() {
            return delegate != null && delegate.getSessionPresent();
        }

        @Override
        public MqttWireMessage getResponse() {
            return delegate == null ? null : delegate.getResponse();
        }

        @Override
        public MqttMessage getMessage() throws MqttException {
            return delegate instanceof IMqttDeliveryToken ? ((IMqttDeliveryToken) delegate).getMessage() : null;
        }
    }
}
