/*
 * Stand-in for androidx.viewbinding:viewbinding, which no registry here serves at a version: the one member that
 * the app's binding classes (com.ralrevel.javacademy.databinding) implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** Holds the views of one inflated layout. */
public interface ViewBinding {

    /** The layout's root view. */
    @NonNull
    View getRoot();
}
