package com.britetec.apps.gurbani;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.g;

/**
 * A {@link PreferenceActivity} which implements and proxies the necessary calls
 * to be used with AppCompat.
 */
public abstract class AppCompatPreferenceActivity extends PreferenceActivity {

   private g delegate;

   /**
    * Created on first use, so any override, including onCreate before super, can reach it. One
    * instance is kept per activity.
    */
   private g getDelegate() {
      if (delegate == null) {
         delegate = g.a(this, null);
      }
      return delegate;
   }
 
   /**
    * Retrieve this activity's support action bar from the delegate.
    */
   public androidx.appcompat.app.a_2 getSupportActionBar() {
      return getDelegate().d();
   }

   @Override
   public MenuInflater getMenuInflater() {
      return getDelegate().c();
   }

   /**
    * Content views go through the delegate rather than PreferenceActivity's own window, so they
    * sit under the delegate's layout.
    */
   @Override
   public void setContentView(int layoutResID) {
      getDelegate().c(layoutResID);
   }

   @Override
   public void setContentView(View view) {
      getDelegate().a(view);
   }

   @Override
   public void setContentView(View view, ViewGroup.LayoutParams params) {
      getDelegate().b(view, params);
   }

   @Override
   public void addContentView(View view, ViewGroup.LayoutParams params) {
      getDelegate().a(view, params);
   }

   @Override
   protected void onPostCreate(Bundle savedInstanceState) {
      super.onPostCreate(savedInstanceState);
      getDelegate().b(savedInstanceState);
   }

   @Override
   protected void onTitleChanged(CharSequence title, int color) {
	  // Each lifecycle forward runs after the platform call, so the delegate sees the updated
	  // state.
	  super.onTitleChanged(title, color);
	  getDelegate().a(title);
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
	  super.onConfigurationChanged(newConfig);
	  getDelegate().a(newConfig);
   }

   @Override
   protected void onStop() {
	  super.onStop();
	  getDelegate().j();
   }

   @Override
   protected void onPostResume() {
	  super.onPostResume();
	  getDelegate().h();
   }

   @Override
   protected void onDestroy() {
	  super.onDestroy();
	  getDelegate().g();
   }
 
   @Override
   public void invalidateOptionsMenu() {
      // Only the delegate is asked to rebuild the menu; super is not called.
      getDelegate().f();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
   	// Both delegate calls come before super.onCreate, so setContentView from a subclass's onCreate
   	// meets an already set up delegate.
   	getDelegate().e();
   	getDelegate().a(savedInstanceState);
	super.onCreate(savedInstanceState);
   }
}
