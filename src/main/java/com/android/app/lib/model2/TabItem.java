/*
 * Plain holder describing one tab: its position, fragment, optional arguments bundle and flags.
 * The shorter constructors delegate to the four-argument one, defaulting hidden to false and
 * arguments to null. cached and retained are not set by any constructor and start false.
 */
package com.android.app.lib.model2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class TabItem {
    public int position;

    public boolean hidden;
    public Fragment fragment;
    public Bundle arguments;

    public boolean cached;
    public boolean retained;

    public TabItem( int position, Fragment fragment ) {
        this( position, fragment, false );
    }
    public TabItem( int position, Fragment fragment, Bundle arguments ) {
        this( position, fragment, false, arguments );
    }

    public TabItem( int position, Fragment fragment, boolean hidden ) {
        this( position, fragment, hidden, null );
    }

    public TabItem( int position, Fragment fragment, boolean hidden, Bundle arguments ) {
        this.position = position;
        this.fragment = fragment;
        this.hidden = hidden;
        this.arguments = arguments;
    }
}
