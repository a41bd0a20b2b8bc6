/*
 * Callback that receives a meter value after it has been sent successfully.
 */
package ru.caltero.general.ui.dialog;

public interface SendMeterValueListener {

  void onSendValueSuccess(CharSequence newValue);

}
