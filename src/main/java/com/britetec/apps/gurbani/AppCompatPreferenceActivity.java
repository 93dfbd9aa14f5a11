/*
 * Adapts the framework PreferenceActivity to AppCompat by forwarding content-view, menu, title,
 * configuration and lifecycle calls to one AppCompatDelegate. The delegate is created lazily by
 * getDelegate and shared by every override. onCreate hands off to the delegate before the
 * superclass runs, while the other lifecycle hooks call super first and then the delegate.
 * Subclasses reach the support action bar through getSupportActionBar.
 */
package com.britetec.apps.gurbani;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;

/**
 * A {@link PreferenceActivity} which implements and proxies the necessary calls
 * to be used with AppCompat.
 */
public abstract class AppCompatPreferenceActivity extends PreferenceActivity {

   /**
    * Null until the first getDelegate call; after that the same instance serves every forwarded
    * call.
    */
   private AppCompatDelegate delegate;

   private AppCompatDelegate getDelegate() {
      if (delegate == null) {
         // The null argument supplies no AppCompatCallback.
         delegate = AppCompatDelegate.create(this, null);
      }
      return delegate;
   }
 
   /**
    * Retrieve this activity's support action bar from the delegate.
    */
   public ActionBar getSupportActionBar() {
      return getDelegate().getSupportActionBar();
   }

   @Override
   public MenuInflater getMenuInflater() {
      return getDelegate().getMenuInflater();
   }

   @Override
   public void setContentView(int layoutResID) {
      // Content goes through the delegate so it is placed inside the AppCompat decor that hosts
      // the support action bar.
      getDelegate().setContentView(layoutResID);
   }

   @Override
   public void setContentView(View view) {
      getDelegate().setContentView(view);
   }

   @Override
   public void setContentView(View view, ViewGroup.LayoutParams params) {
      getDelegate().setContentView(view, params);
   }

   @Override
   public void addContentView(View view, ViewGroup.LayoutParams params) {
      getDelegate().addContentView(view, params);
   }

   @Override
   protected void onPostCreate(Bundle savedInstanceState) {
      super.onPostCreate(savedInstanceState);
      getDelegate().onPostCreate(savedInstanceState);
   }

   @Override
   protected void onTitleChanged(CharSequence title, int color) {
	  super.onTitleChanged(title, color);
	  getDelegate().setTitle(title);
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
	  super.onConfigurationChanged(newConfig);
	  getDelegate().onConfigurationChanged(newConfig);
   }

   @Override
   protected void onStop() {
	  super.onStop();
	  getDelegate().onStop();
   }

   @Override
   protected void onPostResume() {
	  super.onPostResume();
	  getDelegate().onPostResume();
   }

   @Override
   protected void onDestroy() {
	  super.onDestroy();
	  getDelegate().onDestroy();
   }
 
   @Override
   public void invalidateOptionsMenu() {
      getDelegate().invalidateOptionsMenu();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
   	// The view factory must be installed before super.onCreate so that views inflated afterwards
   	// are created through AppCompat.
   	getDelegate().installViewFactory();
   	getDelegate().onCreate(savedInstanceState);
	super.onCreate(savedInstanceState);
   }
}
