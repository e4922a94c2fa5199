package app.camera;

import android.view.View;
import android.view.animation.Animation;

public final class FullscreenAnimationListener implements Animation.AnimationListener
{
    public final ControlClickListener controlListener;

    public FullscreenAnimationListener(ControlClickListener controlListener)
    {
        this.controlListener = controlListener;
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
        // The bar is made visible at the start so it can be seen sliding back in.
        this.controlListener.fragment.bottomBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        // Checks isFullscreen when the slide ends and hides the bar only if the fullscreen state is
        // still on.
        if (controlListener.fragment.isFullscreen)
            this.controlListener.fragment.bottomBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}
}
