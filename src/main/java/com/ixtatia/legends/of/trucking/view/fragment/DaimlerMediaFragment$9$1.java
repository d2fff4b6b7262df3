package com.ixtatia.legends.of.trucking.view.fragment;

import com.ixtatia.legends.of.trucking.interfaces.OnImageClick;

import java.util.ArrayList;

/**
 * Opens ImageFragment's activity at position pos, passing the url, id and type lists on as
 * received.
 */
class DaimlerMediaFragment$9$1 implements OnImageClick {

    final DaimlerMediaFragment$9 outer;

    DaimlerMediaFragment$9$1(DaimlerMediaFragment$9 listener) {
        this.outer=listener;
    }

    @Override
    public void onClick(ArrayList<String> urls, int pos, ArrayList<String> ids, ArrayList<String> type) {
        ImageFragment.startActivity(this.outer.this$0.getContext(), urls, pos, ids, type);
    }

}
