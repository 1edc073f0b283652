/*
 * Shows ImageItemTeams images in grid rows inflated from R.layout.teams and reuses rows through a
 * ViewHolder stored in the row's tag. Tapping an image sets the static listTepBoleen flag and
 * starts Main2Activity, passing the item's image resource id under the "image" extra.
 */
package com.dorlarex.textOnPhoto.Grid_View;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorlarex.textOnPhoto.Activities.Main2Activity;
import com.dorlarex.textOnPhoto.R;

import java.util.ArrayList;

public class CustomeGridView extends ArrayAdapter<ImageItemTeams> {
    private Context context;
    private int layoutResourceId;
    private ArrayList<ImageItemTeams> data = new ArrayList<ImageItemTeams>();
 /**
  * Static, and only ever set to true by the click listener in getView, never reset here.
  */
 public  static Boolean listTepBoleen =false;

    public CustomeGridView(Context context, ArrayList<ImageItemTeams> data) {
        super(context, R.layout.teams, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(final int position, View row, ViewGroup parent) {

        final ViewHolder holder;
        if (row == null) {
            // The context given to the constructor must be an Activity, or this cast throws
            // ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(R.layout.teams, parent, false);
            holder = new ViewHolder();
            holder.imageTitle = row.findViewById(R.id.textView2);
            holder.image = row.findViewById(R.id.sopa);
            // The tag carries the holder, so a recycled row skips findViewById and reuses the
            // views it found before.
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        final ImageItemTeams item = data.get(position);

// A new listener is set on every bind, replacing the old one, so a recycled row opens its current
// item and not the one it showed before.
holder.image.setOnClickListener(new View.OnClickListener() {
    public void onClick(View v) {
    listTepBoleen=true;
        Intent intent = new Intent(context, Main2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("image", item.getImage());

        intent.putExtras(bundle);

        context.startActivity(intent);

    }
});

       // Glide loads the resource id asynchronously. imageTitle is never given text in this
       // method.
       Glide.with(getContext()).load(item.getImage()).into(holder.image);
       return row;
    }

    static class ViewHolder {
    ImageView image;
        TextView imageTitle;

    }

}
