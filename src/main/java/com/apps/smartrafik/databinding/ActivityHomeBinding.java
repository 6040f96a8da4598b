/*
 * Wraps the views of the activity_home layout in one object. inflate builds the view tree from the
 * layout resource, adds it to a parent if asked, and hands the root to bind. bind looks up five
 * required children by id and fails with a NullPointerException naming the first one not found.
 * Callers then read the public fields instead of searching the tree, and use getRoot() as the view
 * to display.
 */
package com.apps.smartrafik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.smartrafik.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardResultados;

  @NonNull
  public final FloatingActionMenu menu;

  @NonNull
  public final RecyclerView rvResultados;

  @NonNull
  public final FloatingActionButton salir;

  @NonNull
  public final SearchView searchBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardResultados, @NonNull FloatingActionMenu menu,
      @NonNull RecyclerView rvResultados, @NonNull FloatingActionButton salir,
      @NonNull SearchView searchBar) {
    this.rootView = rootView;
    this.cardResultados = cardResultados;
    this.menu = menu;
    this.rvResultados = rvResultados;
    this.salir = salir;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters can apply to the root. Attaching stays
    // false here and is done by hand below, so bind receives the layout's own root rather than the
    // parent. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardResultados;
      CardView cardResultados = ViewBindings.findChildViewById(rootView, id);
      if (cardResultados == null) {
        break missingId;
      }

      id = R.id.menu;
      FloatingActionMenu menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.rvResultados;
      RecyclerView rvResultados = ViewBindings.findChildViewById(rootView, id);
      if (rvResultados == null) {
        break missingId;
      }

      id = R.id.salir;
      FloatingActionButton salir = ViewBindings.findChildViewById(rootView, id);
      if (salir == null) {
        break missingId;
      }

      id = R.id.searchBar;
      SearchView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; binding a view of another
      // type throws ClassCastException here.
      return new ActivityHomeBinding((ConstraintLayout) rootView, cardResultados, menu,
          rvResultados, salir, searchBar);
    }
    // Reached only through a break, when id still holds the failing lookup. getResourceName gives
    // the full name, such as package:id/menu, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
