/*
 * Receives incoming SMS broadcasts, joins the message text, strips everything but digits, and
 * passes that digit string to one static listener when the sender matches a fixed number in either
 * of two formats. The listener is shared by all receiver instances, so setListener must run before
 * a message arrives or the code is dropped. disableReceiver switches the component off at the
 * package level, after which SMS broadcasts no longer reach this class.
 */
package co.brivedex.omidcomputer.services;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.util.Log;

public class SmsBroadcastReceiver extends BroadcastReceiver {
    /**
     * Static so the receiver instance the system creates for each broadcast can reach a callback
     * registered elsewhere; while null, codes are discarded.
     */
    private static SmsCodeListener listener;

    /***** Disable the broadcast receiver class from handling incoming msgs. ****/
    public static void disableReceiver(Context ctx) {
        ComponentName toggledReceiver = new ComponentName(ctx, SmsBroadcastReceiver.class);

        PackageManager packageManager = ctx.getPackageManager();
        // DONT_KILL_APP keeps the running app process alive while the component state changes.
        packageManager.setComponentEnabledSetting(toggledReceiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    public static void setListener(SmsCodeListener listener) {
        SmsBroadcastReceiver.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {

            //Read the text using Telephony Class
            String sender = "";
            StringBuilder stringBuilder = new StringBuilder();
            // From KitKat on, the platform helper parses the message parts; older releases fall
            // back to reading raw PDUs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                SmsMessage[] msgs = Telephony.Sms.Intents.getMessagesFromIntent(intent);
                // Parts of a long message are appended in order, so a multi-part SMS yields one
                // body; sender ends up as the last part's address.
                for (SmsMessage msg : msgs)
                {
                    sender = msg.getDisplayOriginatingAddress();
                    stringBuilder.append(msg.getMessageBody());


                }
                String msgBody = stringBuilder.toString();

                StringBuilder sb = new StringBuilder(msgBody);

                String regex = "(?<=\\D)(?=\\d)";
                // result is not used
                msgBody.split(regex);


                // keep only the digits of the message
                StringBuilder sbCode = new StringBuilder(sb.toString().replaceAll("[^0-9]", ""));

                Log.d("SmsBroadcastReceiver", "onReceive");


                // Both forms are compared because the address may arrive with or without the
                // leading plus.
                if (sender.equals("+989000000000") || sender.equals("989000000000")){
                    if(listener!=null)
                        listener.onSmsReceived(sbCode.toString());
                }



            } else {//older version
                Bundle bundle = intent.getExtras();
                Object[] pdus = (Object[]) bundle.get("pdus");
                // Each PDU is handled on its own here, so a multi-part message calls the listener
                // once per part with only that part's digits.
                for (Object pdu : pdus) {
                    SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdu);
                    sender = smsMessage.getDisplayOriginatingAddress();

                    StringBuilder sb = new StringBuilder(smsMessage.getMessageBody());

                    Log.d("SmsBroadcastReceiver", "onReceive:== "+ sender);

                    StringBuilder sbCode = new StringBuilder(sb.toString().replaceAll("[^0-9]", ""));

                    String regex = "(?<=\\D)(?=\\d)";
                    // result is not used
                    sbCode.toString().split(regex);


                    if (sender.equals("+989000000000") || sender.equals("989000000000")){
                        if(listener!=null)
                            listener.onSmsReceived(sbCode.toString());
                    }


                }

            }

        }

    }
}
