/*
 * Shows an animated intro screen and then the main menu of five accessory categories. onCreate
 * records a screen view and checks through the Slook SDK whether the edge intro images apply.
 * After one second, setMainLayout fades the brand title in, then the app title, then fades the
 * whole intro out. Only when that chain ends, or fails, are the category buttons given click
 * listeners; each click records an analytics event and opens SubActivity with the pressed button's
 * id.
 */
package com.samsung.accessories.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.samsung.accessories.BaseActivity;
import com.samsung.accessories.R;
import com.samsung.android.sdk.look.Slook;

public class MainActivity extends BaseActivity implements View.OnClickListener{
    private static final String TAG = "MainActivity"; 
    
    /**
     * Stays false when Slook initialization or the feature check throws, so the default intro
     * images are kept.
     */
    private boolean mIsEdge = false;
    private LinearLayout intro_layout;
    private Tracker mTracker;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracker comes from the base activity and is kept for the click events sent in
        // onClick.
        mTracker = getTracker();
        mTracker.setScreenName(TAG);
        mTracker.send(new HitBuilders.AppViewBuilder().build());
        
        setContentView(R.layout.activity_main);
        
        Slook slook = new Slook();
        
        try {
            slook.initialize(this);
            // Slook feature 7 decides whether the edge variant of the intro is shown
            mIsEdge = slook.isFeatureEnabled(7);
        } catch (Exception e) {
            e.printStackTrace();
        }
        intro_layout = (LinearLayout)findViewById(R.id.intro_layout);
        // The one-second delay runs on the layout's message queue, so the animation chain starts
        // about 1000 ms after onCreate.
        intro_layout.postDelayed(new Runnable() {
            
            @Override
            public void run() {
                setMainLayout();
            }
        }, 1000);
    }
    
   @Override
    protected void onDestroy() {
        super.onDestroy();
    }
   
   /**
    * Called only once the intro is gone, so taps on the buttons before then have no listener and
    * do nothing.
    */
   private void setContentViewId() {
       findViewById(R.id.btn_case).setOnClickListener(this);
       findViewById(R.id.btn_audio).setOnClickListener(this);
       findViewById(R.id.btn_power).setOnClickListener(this);
       findViewById(R.id.btn_brand_collaboration).setOnClickListener(this);
       findViewById(R.id.btn_designed_for_samsung).setOnClickListener(this);
   }
    
   private void setMainLayout(){
       try { 
           final ImageView brandTitle = (ImageView)findViewById(R.id.brand_title);
           final ImageView appTitle = (ImageView)findViewById(R.id.app_title);
           
           // Without the edge flag, the images already set by the layout are kept.
           if(mIsEdge) {
               brandTitle.setImageResource(R.drawable.intro_logo_edge);
               appTitle.setImageResource(R.drawable.intro_text_edge);
           }
           // All three animators are created up front because each listener starts the next one
           // from its own callback.
           ObjectAnimator alphaBrandTitleAnimation = ObjectAnimator.ofFloat(brandTitle, "alpha", 0f, 1f);
           
           final ObjectAnimator alphaAppTitleAnimation = ObjectAnimator.ofFloat(appTitle, "alpha", 0f, 1f);
           
           final ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(intro_layout , "alpha", 1f, 0f);

           alphaBrandTitleAnimation.setDuration(300);
           // End and cancel both start the next step, so cancelling one fade never stalls the
           // chain. With 300 ms for the brand title, 1000 ms for the app title and 1000 ms for the
           // fade-out, the buttons are wired about 2300 ms after setMainLayout starts, or 3300 ms
           // after onCreate.
           alphaBrandTitleAnimation.addListener(new Animator.AnimatorListener() {
               
               @Override
               public void onAnimationStart(Animator animation) {
                   brandTitle.setVisibility(View.VISIBLE);
               }
               
               @Override
               public void onAnimationRepeat(Animator animation) {
               }
               
               @Override
               public void onAnimationEnd(Animator animation) {
                   alphaAppTitleAnimation.start();
               }
               
               @Override
               public void onAnimationCancel(Animator animation) {
                   alphaAppTitleAnimation.start();
               }
           });
           alphaAppTitleAnimation.setDuration(1000);
           alphaAppTitleAnimation.addListener(new Animator.AnimatorListener() {
               
               @Override
               public void onAnimationStart(Animator animation) {
                   appTitle.setVisibility(View.VISIBLE);
               }
               
               @Override
               public void onAnimationRepeat(Animator animation) {
               }
               
               @Override
               public void onAnimationEnd(Animator animation) {
                   alphaAnimation.start();
               }
               
               @Override
               public void onAnimationCancel(Animator animation) {
                   alphaAnimation.start();
               }
           });
           alphaAnimation.setDuration(1000);
           alphaAnimation.addListener(new Animator.AnimatorListener() {
            
               @Override
               public void onAnimationStart(Animator animation) {
               }
               
               @Override
               public void onAnimationRepeat(Animator animation) {
               }
               
               @Override
               public void onAnimationEnd(Animator animation) {
                   // GONE removes the intro from layout, so it no longer takes space or receives
                   // touches.
                   intro_layout.setVisibility(View.GONE);
                   setContentViewId();
               }
               
               @Override
               public void onAnimationCancel(Animator animation) {
                   intro_layout.setVisibility(View.GONE);
                   setContentViewId();
               }
           });
           alphaBrandTitleAnimation.start();
           
       }catch(Exception e){
           // If any view lookup or animator setup throws, the intro is dropped at once and the
           // buttons are wired, so the menu stays usable.
           intro_layout.setVisibility(View.GONE);
           setContentViewId();
       }
       
   }
    
    @Override
    public void onClick(View v) {
        
        // The switch only chooses the analytics label; every click, including one from an id not
        // listed, goes on to the intent below.
        switch (v.getId()) {
        case R.id.btn_case:
            mTracker.send(new HitBuilders.EventBuilder()
            .setCategory(TAG).setAction("onClick").setLabel("Case").build());
            break;
        case R.id.btn_power:
            mTracker.send(new HitBuilders.EventBuilder()
            .setCategory(TAG).setAction("onClick").setLabel("Power").build());
            break;
        case R.id.btn_audio:
            mTracker.send(new HitBuilders.EventBuilder()
            .setCategory(TAG).setAction("onClick").setLabel("Audio").build());
            break;
        case R.id.btn_brand_collaboration:
            mTracker.send(new HitBuilders.EventBuilder()
            .setCategory(TAG).setAction("onClick").setLabel("Brand Collaboration").build());
            break;
        case R.id.btn_designed_for_samsung:
            mTracker.send(new HitBuilders.EventBuilder()
            .setCategory(TAG).setAction("onClick").setLabel("Designed for Samsung").build());
            break;

        default:
            break;
        }
        
        Intent intent = new Intent(this, SubActivity.class);
        intent.putExtra("id", v.getId());
        startActivity(intent);
        
        // Zero for both animation resources turns off the activity transition, so SubActivity
        // appears without a slide or fade.
        overridePendingTransition(0, 0);
    }
    

}
