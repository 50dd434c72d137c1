/*
 * Shows system messages as title, description and time rows, with the text views cached in a
 * holder on each row's tag and a click listener that opens the message.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.SystemMessage;
import com.garnorio.ccpay.core.ViewInflater;
import com.garnorio.pay.sdk.msg.R;

import java.util.List;

/**
 * 系统消息列表中的适配器
 */
public class SystemMsgAdapter extends BaseDataAdapter<SystemMessage> {
    public SystemMsgAdapter(Context context, List<SystemMessage> items) {
        super(context, items);
    }

    @Override
    public View createView(Context context, int position, View parent) {
        return ViewInflater.inflate(context, R.layout.lion_fragment_system_msg_item);
    }

    @Override
    public void bindView(Context context, final int position, View convertView) {
        final SystemMessage message = items.get(position);
        SystemMsgHolder holder;
        // New rows have no tag, so the three lookups happen once per row view; recycled rows reuse
        // the holder.
        if(convertView.getTag() == null){
            holder = new SystemMsgHolder();
            convertView.setTag(holder);
            holder.titleView = (TextView) convertView.findViewById(R.id.lion_fragment_system_msg_item_title);
            holder.descView = (TextView) convertView.findViewById(R.id.lion_fragment_system_msg_item_desc);
            holder.timeView = (TextView) convertView.findViewById(R.id.lion_fragment_system_msg_item_time);
        }else {
            holder = (SystemMsgHolder) convertView.getTag();
        }

        holder.titleView.setText(message.title);
        holder.descView.setText(message.description);
        // The time is set as given, with no date formatting here.
        holder.timeView.setText(message.time);
        // Rebinding replaces the listener, so a recycled row opens the message it now shows.
        convertView.setOnClickListener(new SystemMsgClickListener(this, message));
    }

    private class SystemMsgHolder{
        TextView titleView, descView, timeView;
    }
}
