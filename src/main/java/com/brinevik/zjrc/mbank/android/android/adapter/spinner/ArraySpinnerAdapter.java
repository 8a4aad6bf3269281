/*
 * Lists bank branches from either of two reply types, area branches or nearby branches, showing
 * name, address, phone and a detail line. The detail line joins the branch type's name, looked up
 * in the ArraySpinnerVo, with the formatted distance, and it shows only when showAll was set.
 * setData swaps the type table and redraws.
 */
package com.brinevik.zjrc.mbank.android.android.adapter.spinner;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.android.adapter.BaseListAdapter;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AreaBranchInfoResponse;
import com.brinevik.zjrc.mbank.android.android.entity.branch.BranchInfoListResponse;
import com.brinevik.zjrc.mbank.android.android.entity.common.ArraySpinnerVo;
import com.brinevik.zjrc.mbank.android.utils.MapCoordUtil;

public class ArraySpinnerAdapter extends BaseListAdapter {
    static {
        ELibrary.getLibrary().i1("MTE3Mw==");
    }

    private LayoutInflater inflater;
    private ArraySpinnerVo spinnerVo;
    private boolean showAll;

    public ArraySpinnerAdapter(Activity host, ArraySpinnerVo data, boolean showAll) {
        this.activity = host;
        this.inflater = LayoutInflater.from(host);
        this.spinnerVo = data;
        this.showAll = showAll;
    }

    /** The branch types whose names the rows show. */
    public void setData(ArraySpinnerVo data) {
        // notifyDataSetChanged makes the visible rows look up their type names again in the new
        // table.
        this.spinnerVo = data;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        ArraySpinnerHolder holder;
        if (arg1 == null) {
            arg1 = inflater.inflate(R.layout.branch_item, arg2, false);
            holder = new ArraySpinnerHolder(this);
            holder.titleView = (TextView) arg1.findViewById(R.id.branch_item_name);
            holder.subtitleView = (TextView) arg1.findViewById(R.id.branch_item_address);
            holder.valueView = (TextView) arg1.findViewById(R.id.branch_item_phone);
            holder.detailView = (TextView) arg1.findViewById(R.id.branch_item_detail);
            arg1.setTag(holder);
        } else {
            holder = (ArraySpinnerHolder) arg1.getTag();
        }
        // A nearby branch (BranchInfoListResponse) or a branch of an area (AreaBranchInfoResponse).
        Object item = getItem(arg0);
        String type;
        String distance;
        // Anything that is not an AreaBranch is cast to Branch, so an item of any third type fails
        // here.
        if (item instanceof AreaBranchInfoResponse.AreaBranch) {
            AreaBranchInfoResponse.AreaBranch branch = (AreaBranchInfoResponse.AreaBranch) item;
            holder.titleView.setText(branch.getNIF_NAME());
            holder.subtitleView.setText(branch.getNIF_ADDRESS());
            holder.valueView.setText(branch.getNIF_TELEPHONE());
            type = branch.getNIF_TYPE();
            distance = branch.getDISTANCE();
        } else {
            BranchInfoListResponse.Branch branch = (BranchInfoListResponse.Branch) item;
            holder.titleView.setText(branch.getBankName());
            holder.subtitleView.setText(branch.getAddress());
            holder.valueView.setText(branch.getBankTel());
            type = branch.getBankType();
            distance = branch.getDistance();
        }
        // With no table, or with a type the table does not know, the name is null and only the
        // distance remains. For example, name "X" and formatted distance "D" give "X  D", with two
        // spaces between them.
        String typeName = spinnerVo == null ? null : spinnerVo.getTypeName(type);
        holder.detailView.setText((typeName == null ? "" : typeName + "  ") + MapCoordUtil.formatDistance(distance));
        holder.detailView.setVisibility(showAll ? View.VISIBLE : View.GONE);
        return arg1;
    }

}
