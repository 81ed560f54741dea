/*
 * Adapts a list of users for a spinner; each row shows the addressee name and the birth date,
 * formatted using the context.
 */
package com.ralmevio.menzis.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralmevio.menzis.models.entities.User;

import java.util.List;

import nl.menzis.android.declareren.R;

public class UserAdapter extends BaseAdapter{

    private List<User> users;
    private Context context;

    public UserAdapter(Context context, List<User> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getCount() {
        return this.users.size();
    }

    @Override
    public Object getItem(int i) {
        return this.users.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the passed-in view is not reused. BaseAdapter's
        // default drop-down view also calls getView, so drop-down rows look the same.
        LayoutInflater inflater = LayoutInflater.from(this.context);
        //This will inflate a xml file which is used to display a item in your spinner.
        view = inflater.inflate(R.layout.custom_name_spinner_adapter, null);

        TextView userName = view.findViewById(R.id.name_tv);
        userName.setText(users.get(i).getAanschrijfNaam());

        TextView dateOfBirth = view.findViewById(R.id.birthday_tv);
        dateOfBirth.setText(users.get(i).getDayOfBirthFormatted(context));

        return view;
    }
}
