/*
 * Delivers an InitRemoteResult, with errors arriving through RemoteCallback's onError.
 */
package com.ttlock.bl.sdk.remote.callback;

import com.ttlock.bl.sdk.remote.model.InitRemoteResult;

public interface InitRemoteCallback extends RemoteCallback{


    void onResult(InitRemoteResult result);



}
