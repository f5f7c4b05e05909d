/*
 * Holds the dialog that DispatchRunnable case 2 dismisses.
 */
package unnamed;

import android.app.Dialog;

public final class DialogHolder {
   public Dialog dialog;
}
