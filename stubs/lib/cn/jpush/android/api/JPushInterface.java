// Stand-in for JPush's JPushInterface: there is no push server, so setting an alias answers code 0 with the alias unchanged.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        callback.gotResult(0, alias, null);
    }
}
