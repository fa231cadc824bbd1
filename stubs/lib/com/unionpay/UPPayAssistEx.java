// Stand-in for UnionPay's UPPayAssistEx: the payment plugin can't be had here, so startPay answers -1 (plugin missing, unpaid).
package com.unionpay;

import android.content.Context;
import android.widget.Toast;

public class UPPayAssistEx {
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return -1;
    }

    public static void installUPPayPlugin(Context context) {
        Toast.makeText(context, "The UnionPay plugin is not available here.", Toast.LENGTH_SHORT).show();
    }
}
