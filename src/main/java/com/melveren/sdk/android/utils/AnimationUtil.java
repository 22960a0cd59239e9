/*
 * Builds the enter and exit animations for a presented view from its template's effect code and
 * its size. Slide effects move the view by its width or height plus the margin, so it travels
 * fully on or off its spot. A close animation starts at the current position and ends offset, and
 * an open animation starts offset and ends at zero. A null template or size, or an empty or
 * unknown code, throws PresentationException.
 */
package com.melveren.sdk.android.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.melveren.sdk.android.exceptions.PresentationException;
import com.melveren.sdk.android.models.Size;
import com.melveren.sdk.android.models.Template;

public class AnimationUtil {

	public static Animation getCloseAnimation(Template template, Size size, Animation.AnimationListener listener) throws PresentationException {
		if(template == null) {
			throw new PresentationException("AnimationUtil.getCloseAnimation: template null olamaz.");
		}else if(size == null) {
			throw new PresentationException("AnimationUtil.getCloseAnimation: size null olamaz.");
		}

		Animation animation = null;
		String effectClose = template.getEffectClose();
		int effectCloseDur = template.getEffectCloseDur();

		// Besides an empty code, any code that is not listed below also ends in an exception, so
		// the caller never receives a null animation.
		if(Validations.isEmpty(effectClose)) {
			throw new PresentationException("AnimationUtil.getCloseAnimation: template.getEffectClose() bos olamaz.");
		}

		// The slide distance is the size plus the margin; for example, width 300 and margin 20
		// give 320 px horizontally.
		int aniX = size.getWidth() + size.getMargin();
		int aniY = size.getHeight() + size.getMargin();

		if ("TD".equals(effectClose))// Yukaridan asagi
		{
			// The arguments are fromX, toX, fromY and toY; "TD" therefore ends aniY below the
			// start, with no horizontal movement.
			animation = new TranslateAnimation(0, 0, 0, aniY);
		} else if ("DT".equals(effectClose))// Asagidan yukari
		{
			animation = new TranslateAnimation(0, 0, 0, -aniY);
		} else if ("LR".equals(effectClose))// Soldan sağa
		{
			animation = new TranslateAnimation(0, aniX, 0, 0);
		} else if ("RL".equals(effectClose))// Sağdan sola
		{
			animation = new TranslateAnimation(0, -aniX, 0, 0);
		} else if ("TLDR".equals(effectClose))// Yukari sol - asagi sağ
		{
			animation = new TranslateAnimation(0, aniX, 0, aniY);
		} else if ("DRTL".equals(effectClose))// Asagi sağ - yukari sol
		{
			animation = new TranslateAnimation(0, -aniX, 0, -aniY);
		} else if ("TRDL".equals(effectClose))// Yukari sağ - asagi sol
		{
			animation = new TranslateAnimation(0, -aniX, 0, aniY);
		} else if ("DLTR".equals(effectClose))// Asagi sol - yukari sağ
		{
			animation = new TranslateAnimation(0, aniX, 0, -aniY);
		} else if ("FOUT".equals(effectClose))// Faded out
		{
			// "FOUT" is accepted only for closing and "FIN" only for opening; using either in the
			// other method throws.
			animation = new AlphaAnimation(1.0f, 0.0f);
		} else {
			throw new PresentationException("AnimationUtil.getCloseAnimation: template.getEffectClose() gecersiz: " + effectClose);
		}
		
		// The template gives the duration in seconds, so 2 becomes 2000 ms, and 0 gives an
		// animation with no duration.
		animation.setDuration(effectCloseDur * 1000);
		
		animation.setAnimationListener(listener);

		return animation;
	}

	public static Animation getOpenAnimation(Template template, Size size, Animation.AnimationListener listener) throws PresentationException {
		if(template == null) {
			throw new PresentationException("AnimationUtil.getOpenAnimation: template null olamaz.");
		}else if(size == null) {
			throw new PresentationException("AnimationUtil.getOpenAnimation: size null olamaz.");
		}

		Animation animation = null;
		String effectOpen = template.getEffectOpen();
		int effectOpenDur = template.getEffectOpenDur();

		if(Validations.isEmpty(effectOpen)) {
			throw new PresentationException("AnimationUtil.getOpenAnimation: template.getEffectOpen() bos olamaz.");
		}

		int aniX = size.getWidth() + size.getMargin();
		int aniY = size.getHeight() + size.getMargin();

		if ("TD".equals(effectOpen))// Yukaridan asagi
		{
			// Opening mirrors closing: "TD" starts aniY above its place and slides down to zero,
			// while closing with "TD" slides down out of view.
			animation  = new TranslateAnimation(0, 0, -aniY, 0);
		} else if ("DT".equals(effectOpen))// Asagidan yukari
		{
			animation = new TranslateAnimation(0, 0, aniY, 0);
		} else if ("LR".equals(effectOpen))// Soldan sağa
		{
			animation = new TranslateAnimation(-aniX, 0, 0, 0);

		} else if ("RL".equals(effectOpen))// Sağdan sola
		{
			animation = new TranslateAnimation(aniX, 0, 0, 0);

		} else if ("TLDR".equals(effectOpen))// Yukari sol - asagi sağ
		{
			// Diagonal codes combine both offsets; "TLDR" starts up and to the left by (aniX,
			// aniY) and ends at the view's own position.
			animation = new TranslateAnimation(-aniX, 0, -aniY, 0);

		} else if ("DRTL".equals(effectOpen))// Asagi sağ - yukari sol
		{
			animation = new TranslateAnimation(aniX, 0, aniY, 0);

		} else if ("TRDL".equals(effectOpen))// Yukari sağ - asagi sol
		{
			animation = new TranslateAnimation(aniX, 0, -aniY, 0);

		} else if ("DLTR".equals(effectOpen))// Asagi sol - yukari sağ
		{
			animation = new TranslateAnimation(-aniX, 0, aniY, 0);
		}else if ("FIN".equals(effectOpen))// Faded in
		{
			animation = new AlphaAnimation(0.0f, 1.0f);
		} else {
			throw new PresentationException("AnimationUtil.getOpenAnimation: template.getEffectOpen() gecersiz: " + effectOpen);
		}
		
		animation.setDuration(effectOpenDur * 1000);
		
		animation.setAnimationListener(listener);

		return animation;
	}
}
