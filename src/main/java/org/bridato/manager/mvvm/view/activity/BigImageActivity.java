/*
 * Sets up a single PinchImageView and looks up views through findCachedView, a lazily created map
 * from id to view.
 */
package org.bridato.manager.mvvm.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.BigImagePreDrawListener;

import com.bumptech.glide.Glide;

import java.util.HashMap;

import org.bridato.manager.R;
import org.bridato.manager.widget.PinchImageView;

/**
 * Full-screen, pinch-zoomable view of one image. The path or URL comes under "avatar" (the shared
 * element's transition name); the enter transition waits until the image is about to draw.
 */
public final class BigImageActivity extends AppCompatActivity {
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_image);
        // Postponed before the load starts; within this class, the pre-draw listener added below
        // is the only code that can resume it.
        postponeEnterTransition();
        PinchImageView imageView = (PinchImageView) findCachedView(R.id.iv_big);
        // The name must equal the one used by the screen that started the transition, or the
        // shared element does not animate.
        imageView.setTransitionName(getString(R.string.avatar_transition_name));
        Glide.with(this).load(getIntent().getStringExtra("avatar")).into(imageView);
        imageView.getViewTreeObserver().addOnPreDrawListener(new BigImagePreDrawListener(this));
        // A tap anywhere closes the image, running the shared-element return transition.
        imageView.setOnClickListener(view -> supportFinishAfterTransition());
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        // A miss also caches a null result, so an id that is not in the layout is looked up again
        // on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
