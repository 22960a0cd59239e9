// Stand-in for com.ncapdevi:frag-nav (not served): a small working tab/stack fragment navigator with the members the app calls.
package com.ncapdevi.fragnav;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/** One back stack per tab; the top fragment of the selected tab is attached, the others detached. */
public class FragNavController {
    private static final String KEY_TAB = "fragnav.tab";
    private static final String KEY_STACK = "fragnav.stack.";
    private static final String KEY_COUNT = "fragnav.count";

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final RootFragmentListener rootFragmentListener;
    private final TransactionListener transactionListener;
    private final List<List<Fragment>> stacks = new ArrayList<>();
    private int selectedTab;
    private int tagCount;

    private FragNavController(Builder builder) {
        fragmentManager = builder.fragmentManager;
        containerId = builder.containerId;
        rootFragmentListener = builder.rootFragmentListener;
        transactionListener = builder.transactionListener;
        for (int i = 0; i < builder.numberOfTabs; i++) {
            stacks.add(new ArrayList<>());
        }
        if (!restore(builder.savedInstanceState)) {
            selectedTab = 0;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragmentManager.getFragments()) {
                transaction.remove(fragment);
            }
            Fragment root = rootFragmentListener.getRootFragment(selectedTab);
            stacks.get(selectedTab).add(root);
            transaction.add(containerId, root, nextTag());
            commit(transaction);
        }
    }

    public static Builder newBuilder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
        return new Builder(savedInstanceState, fragmentManager, containerId);
    }

    private String nextTag() {
        return "fragnav" + (tagCount++);
    }

    private void commit(FragmentTransaction transaction) {
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    private List<Fragment> currentStack() {
        return stacks.get(selectedTab);
    }

    public Fragment getCurrentFrag() {
        List<Fragment> stack = currentStack();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    public boolean isRootFragment() {
        return currentStack().size() <= 1;
    }

    public void switchTab(int index) {
        if (index == selectedTab && getCurrentFrag() != null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment current = getCurrentFrag();
        if (current != null) {
            transaction.detach(current);
        }
        selectedTab = index;
        Fragment next = getCurrentFrag();
        if (next == null) {
            next = rootFragmentListener.getRootFragment(index);
            currentStack().add(next);
            transaction.add(containerId, next, nextTag());
        } else {
            transaction.attach(next);
        }
        commit(transaction);
        if (transactionListener != null) {
            transactionListener.onTabTransaction(next, index);
        }
    }

    public void pushFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment current = getCurrentFrag();
        if (current != null) {
            transaction.detach(current);
        }
        currentStack().add(fragment);
        transaction.add(containerId, fragment, nextTag());
        commit(transaction);
        if (transactionListener != null) {
            transactionListener.onFragmentTransaction(fragment, TransactionType.PUSH);
        }
    }

    public void popFragment() {
        popFragments(1);
    }

    /** Pops up to count fragments; the root of the tab always stays. */
    public void popFragments(int count) {
        List<Fragment> stack = currentStack();
        if (count < 1 || stack.size() <= 1) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < count && stack.size() > 1; i++) {
            transaction.remove(stack.remove(stack.size() - 1));
        }
        Fragment top = getCurrentFrag();
        transaction.attach(top);
        commit(transaction);
        if (transactionListener != null) {
            transactionListener.onFragmentTransaction(top, TransactionType.POP);
        }
    }

    /** Pops the selected tab back to its root. */
    public void clearStack() {
        popFragments(currentStack().size() - 1);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_TAB, selectedTab);
        outState.putInt(KEY_COUNT, tagCount);
        for (int i = 0; i < stacks.size(); i++) {
            ArrayList<String> tags = new ArrayList<>();
            for (Fragment fragment : stacks.get(i)) {
                tags.add(fragment.getTag());
            }
            outState.putStringArrayList(KEY_STACK + i, tags);
        }
    }

    private boolean restore(Bundle savedInstanceState) {
        if (savedInstanceState == null || !savedInstanceState.containsKey(KEY_TAB)) {
            return false;
        }
        selectedTab = savedInstanceState.getInt(KEY_TAB);
        tagCount = savedInstanceState.getInt(KEY_COUNT);
        for (int i = 0; i < stacks.size(); i++) {
            List<String> tags = savedInstanceState.getStringArrayList(KEY_STACK + i);
            if (tags == null) {
                continue;
            }
            for (String tag : tags) {
                Fragment fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment != null) {
                    stacks.get(i).add(fragment);
                }
            }
        }
        return selectedTab < stacks.size() && !currentStack().isEmpty();
    }

    public enum TransactionType {
        /**
         * REPLACE is never reported by this stub, which has no replaceFragment, unlike the real
         * library, which provides one.
         */
        PUSH, POP, REPLACE
    }

    public interface RootFragmentListener {
        Fragment getRootFragment(int index);
    }

    public interface TransactionListener {
        void onTabTransaction(Fragment fragment, int index);

        void onFragmentTransaction(Fragment fragment, TransactionType transactionType);
    }

    public static class Builder {
        private final Bundle savedInstanceState;
        private final FragmentManager fragmentManager;
        private final int containerId;
        private RootFragmentListener rootFragmentListener;
        private TransactionListener transactionListener;
        private int numberOfTabs;

        Builder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
            this.savedInstanceState = savedInstanceState;
            this.fragmentManager = fragmentManager;
            this.containerId = containerId;
        }

        public Builder transactionListener(TransactionListener listener) {
            transactionListener = listener;
            return this;
        }

        public Builder rootFragmentListener(RootFragmentListener listener, int numberOfTabs) {
            rootFragmentListener = listener;
            this.numberOfTabs = numberOfTabs;
            return this;
        }

        public FragNavController build() {
            return new FragNavController(this);
        }
    }
}
