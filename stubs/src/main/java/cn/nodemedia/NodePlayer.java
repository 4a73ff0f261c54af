// Stand-in for NodeMedia's NodePlayer: keeps its stream URL, view, audio setting, delegate and started state; it plays nothing and sends no events.
package cn.nodemedia;

import android.content.Context;

public class NodePlayer {
    private final Context context;
    private NodePlayerView playerView;
    private String inputUrl;
    private boolean audioEnabled = true;
    private NodePlayerDelegate delegate;
    private boolean started;
    private boolean released;

    public NodePlayer(Context context) {
        this.context = context;
    }

    public void setPlayerView(NodePlayerView view) {
        playerView = view;
    }

    public void setInputUrl(String url) {
        inputUrl = url;
    }

    public void setAudioEnable(boolean enable) {
        audioEnabled = enable;
    }

    public void setNodePlayerDelegate(NodePlayerDelegate delegate) {
        this.delegate = delegate;
    }

    /** Marks the player started; the stand-in opens no stream. */
    public void start() {
        if (!released) started = true;
    }

    public void pause() {
        started = false;
    }

    public void stop() {
        started = false;
    }

    public void release() {
        started = false;
        released = true;
        playerView = null;
        delegate = null;
    }

    /** Whether start() was called and neither stop() nor release() since. */
    public boolean isPlaying() {
        return started;
    }
}
