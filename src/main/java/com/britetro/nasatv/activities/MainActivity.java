/*
 * Lists every stored series by name, opens a series' details when it is tapped, and offers a
 * settings entry in the options menu.
 */
package com.britetro.nasatv.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.britetro.nasatv.R;
import com.britetro.nasatv.database.AppDatabase;
import com.britetro.nasatv.models.Series;

import java.util.List;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reads the Series table synchronously, sorted by name by the DAO's query. An empty table
        // gives an empty list and an empty screen.
        List<Series> series = AppDatabase.getInstance(this).seriesDao().getAll();
        ListView seriesList = new ListView(this);
        seriesList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, series));
        // The position indexes the same list the adapter shows, so the tapped series' id is the
        // one sent as the series_id extra.
        seriesList.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(this, SeriesDetailsActivity.class).putExtra("series_id", series.get(position).id)));
        setContentView(seriesList);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.settings);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only one menu item is ever added, so any selected item opens settings.
        startActivity(new Intent(this, SettingsActivity.class));
        return true;
    }
}
