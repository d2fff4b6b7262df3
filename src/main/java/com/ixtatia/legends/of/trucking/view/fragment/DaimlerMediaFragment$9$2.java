package com.ixtatia.legends.of.trucking.view.fragment;

import com.ixtatia.legends.of.trucking.interfaces.OnImageClick;

import java.util.ArrayList;

/**
 * Phone-layout click handler: opens ImageFragment at the tapped position with the full path, id
 * and type lists.
 */
class DaimlerMediaFragment$9$2 implements OnImageClick {
    final DaimlerMediaFragment$9 this$1;

    DaimlerMediaFragment$9$2(DaimlerMediaFragment$9 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onClick(ArrayList<String> paths, int position, ArrayList<String> ids, ArrayList<String> type) {
        ImageFragment.startActivity(this.this$1.this$0.getContext(), paths, position, ids, type);
    }
}
