/*
 * Checks how layouts are bound through the app's own binding classes. The first test inflates
 * login_intro through ViewBindings into an AutoScrollBannerBinding, and inflates
 * fragment_login_intro through DataBindingUtil, which hands back a LoginIntroBinding. In both,
 * each field must be the very view that findViewById returns, and the root's binding lookup must
 * give back the same object. The second test checks that the toolbar included in fragment_explore
 * has its own binding, reachable from the parent's field and from the included root.
 */
package app.binding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.FragmentExploreBinding;
import com.melveren.muzik.databinding.FragmentLoginIntroBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.AutoScrollBannerBinding;
import app.databinding.LoginIntroBinding;

@RunWith(RobolectricTestRunner.class)
public class DataBindingRegistryTest {

    /**
     * Wrapped in AppTheme so that theme attributes in the layouts resolve during inflation.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void theProgramsBindingIsHandedOutWithTheViewsFoundById() {
        AutoScrollBannerBinding intro = ViewBindings.inflate(inflater, R.layout.login_intro, null, false);
        assertSame(intro.getRoot().findViewById(R.id.vpIntro), intro.bannerPager);

        FragmentLoginIntroBinding page = DataBindingUtil.inflate(inflater, R.layout.fragment_login_intro, null, false);
        assertTrue(page instanceof LoginIntroBinding);
        assertSame(page.getRoot().findViewById(R.id.tv_title), page.tvTitle);
        assertSame(page.getRoot().findViewById(R.id.tv_msg), page.tvMsg);
        // The root keeps no tag after binding, yet getBinding below still finds the binding from
        // that root.
        assertNull(page.getRoot().getTag());
        assertSame(page, ViewDataBinding.getBinding(page.getRoot()));
    }

    @Test
    public void anIncludedLayoutGetsItsOwnBindingThroughTheRegistry() {
        FragmentExploreBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_explore, null, false);

        assertNotNull(binding.viewToolbar);
        assertSame(binding.getRoot().findViewById(R.id.toolbar), binding.viewToolbar.toolbar);
        assertSame(binding.viewToolbar, ViewDataBinding.getBinding(binding.viewToolbar.getRoot()));
    }
}
