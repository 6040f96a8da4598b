/*
 * Wraps the views of the activity_home_rutas layout, which adds a route card with a title and a
 * detail text to the search results, menu and exit button. inflate builds the tree and passes its
 * root to bind. bind resolves eight required children by id and either returns a binding with
 * every field set or throws a NullPointerException naming the first id it could not find. The
 * search field is exposed here as searchView, not searchBar.
 */
package com.apps.smartrafik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public final class ActivityHomeRutasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardResultados;

  @NonNull
  public final CardView cardRuta;

  @NonNull
  public final FloatingActionMenu menu;

  @NonNull
  public final RecyclerView rvResultados;

  @NonNull
  public final FloatingActionButton salir;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView txtDetalleRuta;

  @NonNull
  public final TextView txtTituloRuta;

  /**
   * Private, so the only way to get a binding is through bind, which guarantees none of these
   * arguments is null.
   */
  private ActivityHomeRutasBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardResultados, @NonNull CardView cardRuta,
      @NonNull FloatingActionMenu menu, @NonNull RecyclerView rvResultados,
      @NonNull FloatingActionButton salir, @NonNull SearchView searchView,
      @NonNull TextView txtDetalleRuta, @NonNull TextView txtTituloRuta) {
    this.rootView = rootView;
    this.cardResultados = cardResultados;
    this.cardRuta = cardRuta;
    this.menu = menu;
    this.rvResultados = rvResultados;
    this.salir = salir;
    this.searchView = searchView;
    this.txtDetalleRuta = txtDetalleRuta;
    this.txtTituloRuta = txtTituloRuta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeRutasBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller receives a detached tree and must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeRutasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout's root, never the
    // parent. The parent is added to manually afterwards, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home_rutas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeRutasBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path with the id of the first missing view.
    int id;
    // Lookups run in the order the fields are declared. If both cardRuta and txtTituloRuta are
    // absent, only cardRuta is reported, because the block is left at the first failure and the
    // later lookups never run.
    missingId: {
      id = R.id.cardResultados;
      CardView cardResultados = ViewBindings.findChildViewById(rootView, id);
      if (cardResultados == null) {
        break missingId;
      }

      id = R.id.cardRuta;
      CardView cardRuta = ViewBindings.findChildViewById(rootView, id);
      if (cardRuta == null) {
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

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.txtDetalleRuta;
      TextView txtDetalleRuta = ViewBindings.findChildViewById(rootView, id);
      if (txtDetalleRuta == null) {
        break missingId;
      }

      id = R.id.txtTituloRuta;
      TextView txtTituloRuta = ViewBindings.findChildViewById(rootView, id);
      if (txtTituloRuta == null) {
        break missingId;
      }

      // Reached only once all eight views were found. The cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new ActivityHomeRutasBinding((ConstraintLayout) rootView, cardResultados, cardRuta,
          menu, rvResultados, salir, searchView, txtDetalleRuta, txtTituloRuta);
    }
    // id still holds the value set just before the failed lookup, so the exception text names
    // exactly that view's resource, such as package:id/cardRuta.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
