/*
 * Robolectric test expecting NoFocusFrameLayout to ignore clearFocus while it is invisible and to
 * give up focus normally once it is visible again.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoFocusFrameLayoutTest {
   @Test
   public void keepsFocusWhileInvisibleAndClearsItWhenVisible() {
      FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
      NoFocusFrameLayout layout = new NoFocusFrameLayout(RuntimeEnvironment.getApplication());
      // Clearing focus may hand it to the first focusable view of the tree, this sibling.
      View sibling = new View(RuntimeEnvironment.getApplication());
      sibling.setFocusableInTouchMode(true);
      parent.addView(sibling);
      parent.addView(layout);
      layout.setFocusable(true);
      layout.setFocusableInTouchMode(true);
      // Focus must be taken first, or the later isFocused checks would prove nothing.
      assertTrue(layout.requestFocus());

      layout.setVisibility(View.INVISIBLE);
      layout.clearFocus();
      assertTrue(layout.isFocused());

      layout.setVisibility(View.VISIBLE);
      layout.clearFocus();
      // Once visible, clearFocus takes effect and focus leaves the layout, possibly for the
      // sibling.
      assertFalse(layout.isFocused());
   }
}
