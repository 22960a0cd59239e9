/*
 * Inflates the new-password form and checks that PasswordRuleViews switches each rule's icon
 * between the tick and empty circle drawables as the password changes. The icons are compared by
 * the drawable resource they were created from.
 */
package login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.melveren.muzik.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The password-rule ticks of the registration and new-password screens. */
@RunWith(RobolectricTestRunner.class)
public class PasswordRuleViewsTest {

    private static int shown(ImageView image) {
        // Robolectric records which resource a drawable was inflated from, so the icon can be
        // compared by resource id.
        return shadowOf(image.getBackground()).getCreatedFromResId();
    }

    @Test
    public void ticksFollowTheTypedPassword() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null parent inflates the form on its own, without attaching it to the activity.
        View form = LayoutInflater.from(activity).inflate(R.layout.fragment_new_password, null);
        PasswordRuleViews rules = new PasswordRuleViews(activity, form);
        int tick = R.drawable.blue_tick_circle_icon, empty = R.drawable.empty_circle_icon;

        // "abc" is 3 characters, all letters, with no digits and no Turkish letters. So length and
        // number stay empty while the letter and Turkish rules tick; the Turkish tick marks the
        // absence of such letters.
        rules.updateRules("abc");
        assertEquals(empty, shown(rules.sizeImage));
        assertEquals(tick, shown(rules.letterImage));
        assertEquals(empty, shown(rules.numberImage));
        assertEquals(tick, shown(rules.turkishImage));

        // "şifre1234" is 9 characters with digits, so length and number tick. Its ş turns the
        // Turkish rule back to empty.
        rules.updateRules("şifre1234");
        assertEquals(tick, shown(rules.sizeImage));
        assertEquals(tick, shown(rules.numberImage));
        assertEquals(empty, shown(rules.turkishImage));
    }
}
