/*
 * Hosts a Flutter view in a fragment, opening it at a route passed through the arguments bundle
 * and routing calls on a fixed method channel to a handler supplied at creation.
 */
package com.lanmeria.bible.widgets;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.flutter.facade.Flutter;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterView;

public class LanmeriaFlutterFragment extends Fragment {
    public static final String ARG_ROUTE = "route";

    private String mRoute = "/";
    /**
     * Kept only in this field, not in the arguments bundle, so it is set solely by createFragment.
     */
    private MethodChannel.MethodCallHandler handler;

    /**
     * The route goes into the arguments bundle, so onCreate can read it back before the view is
     * built.
     */
    public static LanmeriaFlutterFragment createFragment(String route, MethodChannel.MethodCallHandler handler) {
        LanmeriaFlutterFragment fragment = new LanmeriaFlutterFragment();
        fragment.handler = handler;
        Bundle args = new Bundle();
        args.putString(ARG_ROUTE, route);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // This replaces the "/" default whenever an arguments bundle exists.
            mRoute = getArguments().getString(ARG_ROUTE);
        }
    }

    @Override
    public FlutterView onCreateView(LayoutInflater inflater,
                                    ViewGroup container,
                                    Bundle savedInstanceState) {

        // The view is bound to the host activity and to this fragment's lifecycle, and it starts
        // at the route read in onCreate.
        FlutterView view = Flutter.createView(
                getActivity(),
                getLifecycle(),
                mRoute
        );

        // A new channel is made on each view creation, and calls from the Dart side under this
        // name go to the stored handler.
        MethodChannel channel = new MethodChannel(view, "com.lanmeria/flutter");
        channel.setMethodCallHandler(handler);

        return view;
    }

    @Override
    public void onInflate(@NonNull Context context,
                          @Nullable AttributeSet attrs,
                          @Nullable Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
    }
}
