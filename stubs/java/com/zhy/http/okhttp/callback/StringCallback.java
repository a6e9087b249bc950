// Stand-in for okhttputils (com.zhy:okhttputils, not served here): the text of a reply, or why
// there is none.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    /**
     * Only the two results exist here; the library's StringCallback extends Callback<String>,
     * which also has onBefore, onAfter and inProgress.
     */
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
