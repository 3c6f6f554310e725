/*
 * Callback that receives an Activity through its single onActivity method.
 */
package app.internal.core.sdk.callback;

import android.app.Activity;

public interface ActivityCallback {

  void onActivity(Activity activity);
}
