/*
 * Shows a Lottie heart button that displays and toggles the favorite state of one song or one
 * album, chosen by componentType. componentType must be set first (XML attribute or
 * setComponentType), then setBaseActivity, then setSong or setAlbum; until a model is set, taps
 * are ignored. A tap runs toggleFavorite, which animates the heart forward or backward and sends
 * the add or remove through FavoriteManager along with an analytics event. FavoriteManager answers
 * through the FavoriteCallback methods, which change the model only on success. When the user's
 * animation ends, favoriteListener gets the model state; server status checks set
 * suppressAnimationEnd so their own animation end is skipped.
 */
package com.melveren.muzik.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Song;

import app.ads.FilterListener;
import app.analytics.ObsalioEventManager;
import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.BaseActivity;

import favorite.FavoriteManager;

public class FavoriteComponent extends LinearLayout implements FavoriteManager.FavoriteCallback {

    public BaseActivity baseActivity;
    /**
     * "song" or "album". Nearly every method calls equals on it, so it must be non-null before any
     * tap or setter. Any other value makes most methods do nothing, while getFavoriteState falls
     * back to album.
     */
    public String componentType;
    public Song song = null;
    public Album album = null;

    public RelativeLayout favoriteButton;
    public LottieAnimationView heartAnimation;

    public boolean vibrateOnClick;
    public int backgroundRes;
    public int iconPadding;
    public float iconScale;

    /**
     * Receives onToggled(state, flag). The flag is true on the data-driven paths (setFavorite,
     * setFavoriteAnimated, refreshFavorite, applyFavoriteState, setFavoriteAlbum) and false only
     * when a user toggle's animation ends.
     */
    public FilterListener favoriteListener;

    // True quand on peuple l'état depuis les données (pas depuis un toggle
    // utilisateur). Bloque onAnimationEnd pour éviter une double notification.
    public boolean suppressAnimationEnd = false;

    // -------------------------------------------------------------------------
    // Constructor
    // -------------------------------------------------------------------------

    public FavoriteComponent(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by name from R.styleable.FavoriteComponent. A background of
        // -1 means none is applied, and iconScale defaults to 0.70 on both axes.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.FavoriteComponent, 0, 0);

        componentType  = a.getString(R.styleable.FavoriteComponent_favoriteType);
        vibrateOnClick = a.getBoolean(R.styleable.FavoriteComponent_favoriteVibrate, false);
        backgroundRes  = a.getResourceId(R.styleable.FavoriteComponent_favoriteBackground, -1);
        iconPadding    = a.getDimensionPixelSize(R.styleable.FavoriteComponent_favoriteIconPadding, 0);
        iconScale      = a.getFloat(R.styleable.FavoriteComponent_favoriteIconScale, 0.70f);

        // Inflating with attachToRoot true places the layout inside this view, so the findViewById
        // calls below can resolve its children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_favorite_component, this, true);

        heartAnimation = findViewById(R.id.lottie_animation_heart);
        favoriteButton = findViewById(R.id.btn_favorite);

        if (backgroundRes != -1)
            favoriteButton.setBackground(getContext().getResources().getDrawable(backgroundRes));

        heartAnimation.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        // CENTER keeps the animation unstretched. The scale is applied to the view itself, so with
        // the default 0.70 the heart draws at 70% of its laid-out size, padding included.
        heartAnimation.setScaleType(ImageView.ScaleType.CENTER);
        heartAnimation.setScaleX(iconScale);
        heartAnimation.setScaleY(iconScale);

        // Listeners are attached here, before song, album or baseActivity exist. The null guards
        // in the click handler make early taps do nothing.
        setupListeners();
    }

    // -------------------------------------------------------------------------
    // Listeners
    // -------------------------------------------------------------------------

    public final void setupListeners() {

        // ── Clic ──────────────────────────────────────────────────────────────
        favoriteButton.setOnClickListener(v -> {
            // For a componentType other than these two, the click still reaches toggleFavorite,
            // which then matches no branch.
            if (componentType.equals("song") && song == null) return;
            if (componentType.equals("album") && album == null) return;
            toggleFavorite();
        });

        // ── Fin d'animation : on notifie les parents de l'état final ──────────
        // suppressAnimationEnd : quand l'état vient de la requête de statut,
        // la notification a déjà été faite ; on ignore donc cette fin d'animation.
        heartAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (suppressAnimationEnd) {
                    suppressAnimationEnd = false;
                    return;
                }
                // The model is read when the animation finishes, not when it was tapped, so the
                // listener gets whatever the FavoriteManager callbacks have written by then.
                if (componentType.equals("song")) {
                    if (favoriteListener != null)
                        favoriteListener.onToggled(song.isFavorite(), false);
                } else if (componentType.equals("album")) {
                    if (favoriteListener != null)
                        favoriteListener.onToggled(album.isFavorite(), false);
                }
            }
        });
    }

    // -------------------------------------------------------------------------
    // State helpers
    // -------------------------------------------------------------------------

    /** Applique l'état favori sans animation et notifie immédiatement le listener. */
    private void setFavorite(boolean fav) {
        // Instant path: writes the model, snaps progress to 0 or 1 and notifies. refreshFavorite
        // uses it when no listener is set.
        if (componentType.equals("song") && song != null) {
            song.setIsFavorite(fav);
            setLottieState(fav);
            if (favoriteListener != null) favoriteListener.onToggled(fav, true);
        } else if (componentType.equals("album") && album != null) {
            album.setFavorite(fav);
            setLottieState(fav);
            if (favoriteListener != null) favoriteListener.onToggled(fav, true);
        }
    }

    /** Applique l'état favori en jouant l'animation lottie et notifie le listener. */
    private void setFavoriteAnimated(boolean fav) {
        // Same as setFavorite, but goes through setLottieStateAnimated, so true plays the heart
        // forward from 0 while false just jumps to 0. Only applyFavoriteState calls it.
        if (componentType.equals("song") && song != null) {
            song.setIsFavorite(fav);
            setLottieStateAnimated(fav);
            if (favoriteListener != null) favoriteListener.onToggled(fav, true);
        } else if (componentType.equals("album") && album != null) {
            album.setFavorite(fav);
            setLottieStateAnimated(fav);
            if (favoriteListener != null) favoriteListener.onToggled(fav, true);
        }
    }

    // -------------------------------------------------------------------------
    // Storage requests
    // -------------------------------------------------------------------------

    @Override
    public void onRemoveFavorite(boolean status) {
        // The model is updated only when the request succeeds. On failure, the local favorite
        // state is not flipped by these callbacks.
        if (status) {
            if (componentType.equals("song"))  song.setIsFavorite(false);
            else if (componentType.equals("album")) album.setFavorite(false);
        }
    }

    /**
     * Mirror of onRemoveFavorite: a successful add marks the model favorite, and a failed one
     * leaves it as it was.
     */
    @Override
    public void onAddFavorite(boolean status) {
        if (status) {
            if (componentType.equals("song"))  song.setIsFavorite(true);
            else if (componentType.equals("album")) album.setFavorite(true);
        }
    }

    /**
     * Cancellation changes nothing in the model or the heart.
     */
    @Override
    public void onFavoriteCancelled(boolean status) {}

    /**
     * Vibration happens only on add. For songs the FavoriteManager call comes before the analytics
     * event; for albums the event is sent first. Both pass this as the callback, so the outcome
     * lands in onAddFavorite.
     */
    public final void addFavorite() {
        if (vibrateOnClick) vibrate();
        if (componentType.equals("song")) {
            FavoriteManager.addSongFavorite(baseActivity, song, this);
            ObsalioEventManager.sendAddSingleToFavouriteEvent(
                    song.getPerformer().getId(), song.getRecomId(), null,
                    song.getGenre().getId(), song.getId(), song.getAlbum().getId());
        } else if (componentType.equals("album")) {
            ObsalioEventManager.sendAddAlbumToFavouriteEvent(
                    album.getRecomId(), album.getId(), album.getPerformer().getId());
            FavoriteManager.addAlbumFavorite(baseActivity, album, this);
        }
    }

    /**
     * Same shape as addFavorite without vibration; the outcome arrives in onRemoveFavorite.
     */
    public final void removeFavorite() {
        if (componentType.equals("song")) {
            FavoriteManager.removeSongFavorite(baseActivity, song, this);
            ObsalioEventManager.sendRemoveSingleToFavouriteEvent(
                    song.getPerformer().getId(), song.getRecomId(), null,
                    song.getGenre().getId(), song.getId(), song.getAlbum().getId());
        } else if (componentType.equals("album")) {
            ObsalioEventManager.sendRemoveAlbumToFavouriteEvent(
                    album.getRecomId(), album.getId(), album.getPerformer().getId());
            FavoriteManager.removeAlbumFavorite(baseActivity, album, this);
        }
    }

    // -------------------------------------------------------------------------
    // Animation helpers
    // -------------------------------------------------------------------------

    public final void vibrate() {
        // A 30 ms one-shot at default amplitude. API 26 and up use VibrationEffect, and older
        // devices use the plain duration overload.
        Vibrator v = (Vibrator) baseActivity.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= 26)
            v.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE));
        else
            v.vibrate(30);
    }

    /**
     * Plays the heart backward for unfavoriting. Progress is set to the end, speed to 1.5, and
     * reverseAnimationSpeed negates it to -1.5, so it runs from 1 to 0. Setting 1.5 first stops
     * repeated calls from flipping the sign back to positive.
     */
    public void playHeartAnimation() {
        heartAnimation.setProgress(1.f);
        heartAnimation.setSpeed(1.5f);
        heartAnimation.reverseAnimationSpeed();
        heartAnimation.playAnimation();
    }

    /**
     * Forward counterpart that starts from 0. setSpeed(1.5f) also clears a negative speed left by
     * playHeartAnimation.
     */
    public void resetHeartAnimation() {
        heartAnimation.setProgress(0.f);
        heartAnimation.setSpeed(1.5f);
        heartAnimation.playAnimation();
    }

    /** Anime le passage à l'état favori. */
    private void setLottieStateAnimated(boolean favorite) {
        // On false nothing is played, so no animation end follows. A suppressAnimationEnd set by
        // applyFavoriteState then stays true until toggleFavorite clears it.
        if (favorite) {
            heartAnimation.setProgress(0.f);
            heartAnimation.setSpeed(1.5f);
            heartAnimation.playAnimation();
        } else {
            // Passage à l'état non favori sans animation
            heartAnimation.setProgress(0.f);
        }
    }

    /** Positionne l'animation instantanément — pour les données initiales/refresh. */
    private void setLottieState(boolean favorite) {
        if (favorite) heartAnimation.setProgress(1.f);
        else          heartAnimation.setProgress(0.f);
    }

    /**
     * Snaps the heart to the model without notifying anyone; setSong and setAlbum call it after
     * storing their model.
     */
    public final void syncLottieState() {
        if (componentType.equals("song") && song != null)
            setLottieState(song.isFavorite());
        else if (componentType.equals("album") && album != null)
            setLottieState(album.isFavorite());
    }

    // -------------------------------------------------------------------------
    // Public API
    // -------------------------------------------------------------------------

    /** Déclenche le toggle depuis l'extérieur, comme un clic sur le bouton. */
    public void onToggleRequested() {
        // Same path as a tap but without the null-model guards, so song or album must already be
        // set.
        toggleFavorite();
    }

    /** Bascule l'état favori : joue l'animation puis ajoute ou retire le favori. */
    public final void toggleFavorite() {
        // Clears a flag that a non-favorite status check may have left set, so this toggle's own
        // animation end notifies the listener.
        suppressAnimationEnd = false;
        if (componentType.equals("song")) {
            // The choice uses the model as it is before the request: favorite plays backward and
            // removes, otherwise forward and adds. The model itself flips later, in the
            // FavoriteManager callback.
            if (song.isFavorite()) {
                playHeartAnimation();
                removeFavorite();
            } else {
                resetHeartAnimation();
                addFavorite();
            }
        } else if (componentType.equals("album")) {
            if (album.isFavorite()) {
                playHeartAnimation();
                removeFavorite();
            } else {
                resetHeartAnimation();
                addFavorite();
            }
        }
    }

    /** Retourne l'état favori actuel ("song" ou "album" uniquement). */
    public boolean getFavoriteState() {
        // Any type other than "song" reads album, so the matching model must be set or this
        // throws.
        if (componentType.equals("song")) return song.isFavorite();
        return album.isFavorite();
    }

    /** Demande au serveur l'état favori de la chanson ou de l'album courant. */
    public void fetchFavoriteStatus() {
        if (componentType.equals("song"))
            requestFavoriteStatus(song.getId());
        else if (componentType.equals("album")) {
            requestFavoriteStatus(album.getId());
        }
    }

    public void refreshFavorite() {
        // With a listener set, this only reports the model state and leaves the heart untouched.
        // Without one, setFavorite re-applies the state to the heart.
        if (componentType.equals("song")) {
            if (favoriteListener != null)
                favoriteListener.onToggled(song.isFavorite(), true);
            else
                setFavorite(song.isFavorite());
        } else if (componentType.equals("album")) {
            if (favoriteListener != null)
                favoriteListener.onToggled(album.isFavorite(), true);
            else
                setFavorite(album.isFavorite());
        }
    }

    public void requestFavoriteStatus(String id) {
        // When not logged in, nothing is requested and the heart keeps its state. id_type starts
        // as SONG_TYPE, so any componentType except "album" is checked as a song.
        if (!Login.isLogin()) return;
        int id_type = FavoriteManager.SONG_TYPE;
        if (componentType.equals("song"))        id_type = FavoriteManager.SONG_TYPE;
        else if (componentType.equals("album"))  id_type = FavoriteManager.ALBUM_TYPE;

        ApiRequest request = new ApiRequest(baseActivity, new ResultListener() {
            @Override
            public void fail(JsonObject etiquette, int resultType) {
                // A failed request is treated as not favorite and animated accordingly.
                applyFavoriteState(false);
            }

            @Override
            public void success(JsonObject etiquette) {
                try {
                    // Favorite only when the "result" string is exactly "true". A missing or
                    // non-primitive result throws, is printed, and leaves the state as it was.
                    boolean status = etiquette.get("result").getAsString().equals("true");
                    applyFavoriteState(status);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        JsonObject content = RequestBodies.contentRequest(id, id_type);
        request.setShowDialog(false);
        request.request(content, ApiEndpoints.userFavoritesCheck);
    }

    public void applyFavoriteState(boolean favorite) {
        // Set before setFavoriteAnimated, whose forward animation would otherwise notify again on
        // end with flag false. For songs the listener is called here and again inside
        // setFavoriteAnimated; albums rely on setFavoriteAnimated alone.
        suppressAnimationEnd = true;
        if (componentType.equals("song")) {
            if (favoriteListener != null)
                favoriteListener.onToggled(favorite, true);
            setFavoriteAnimated(favorite);
        } else if (componentType.equals("album")) {
            setFavoriteAnimated(favorite);
        }
    }

    public void setComponentType(String type)       { componentType = type; }

    public void setBaseActivity(BaseActivity activity) {
        baseActivity = activity;
    }

    /**
     * The heart is updated even when album is null; the model and listener change only when an
     * album is set. componentType is not checked.
     */
    public void setFavoriteAlbum(boolean isFav) {
        setLottieState(isFav);
        if (album != null) {
            album.setFavorite(isFav);
            if (favoriteListener != null)
                favoriteListener.onToggled(isFav, true);
        }
    }

    public void setAlbum(Album album) throws Exception {
        // componentType must already match (and be non-null). A null argument returns after this
        // check, keeping any earlier model.
        if (!componentType.equals("album")) throw new Exception(
                "Bu Component Album için ayarlanmış. Lütfen albüm eşleştirmesi yapınız");
        if (album == null) return;
        this.album = album;
        syncLottieState();
    }

    public void setSong(Song song) throws Exception {
        if (!componentType.equals("song")) throw new Exception(
                "Bu Component Şarkı için ayarlanmış. Lütfen şarkı eşleştirmesi yapınız");
        if (song == null) return;
        this.song = song;
        syncLottieState();
    }

    public void setFavoriteListener(FilterListener listener) {
        favoriteListener = listener;
    }

    /**
     * Stops any heart animation that is still running.
     */
    public void releaseAnimation() {
        heartAnimation.cancelAnimation();
    }
}
