/*
 * Callback that receives the digits-only code taken from a matching SMS.
 */
package co.brivedex.omidcomputer.services;

public interface SmsCodeListener {
    public void onSmsReceived(String code);
}
