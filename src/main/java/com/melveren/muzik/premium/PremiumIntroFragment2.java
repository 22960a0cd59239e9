/*
 * Displays every premium intro page after the first, taking its title and message from the
 * arguments the PremiumFragment adapter sets.
 */
package com.melveren.muzik.premium;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.melveren.muzik.databinding.FragmentPremiumIntro2Binding;
import com.melveren.muzik.main.BaseFragment;

public class PremiumIntroFragment2 extends BaseFragment {

    public static String TITLE = "title";
    public static String MSG = "msg";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentPremiumIntro2Binding binding = FragmentPremiumIntro2Binding.inflate(inflater, container, false);

        // Reads the same keys the adapter writes; a missing key leaves that text view empty.
        String title = getArguments().getString(TITLE);
        String msg = getArguments().getString(MSG);

        binding.tvTitle.setText(title);
        binding.tvMsg.setText(msg);

        return binding.getRoot();
    }
}
