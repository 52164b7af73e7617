/*
 * Serves a province, city and county tree from a local SQLite database that is filled once from a
 * bundled text resource. The singleton owns one SQLiteOpenHelper. The first getReadableDatabase
 * call runs CitysDbHelper.onCreate, which builds the area table and loads the resource.
 * getProvinceCityTree walks the tree one level at a time with queryChildren, keyed on parent_code,
 * and moveToFront moves the saved province and city to the head of their lists. The three nested
 * lists in the result are parallel: the same indexes pick a province, its cities and their
 * counties.
 */
package com.bellavan.b2b.qifuyun_android.app.db.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.CitysDataBaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.ProvinceCityBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * 省市区数据库管理类。
 * 数据库第一次打开时由res/raw/citys.txt建表，文件每行一个地区："区域码,父级区域码,名称"，省的父级区域码为0。
 */
public class CitysDbManager {

    private static final String DB_NAME = "citys.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE_AREA = "area";
    private static final String PROVINCE_PARENT_CODE = "0";
    /**
     * Children come back sorted by area_code as text, so codes compare character by character. The
     * index on parent_code serves the WHERE clause.
     */
    private static final String CHILDREN_QUERY = "select area_code, area_name from " + TABLE_AREA
            + " where parent_code = ? order by area_code";

    private static CitysDbManager instance;

    private final CitysDbHelper dbHelper;

    private CitysDbManager(Context context) {
        dbHelper = new CitysDbHelper(context);
    }

    /**
     * Built from App's context, so the helper does not hold on to an Activity. synchronized keeps
     * two threads from each building a helper.
     */
    public static synchronized CitysDbManager getInstance() {
        if (instance == null) {
            instance = new CitysDbManager(App.getContext());
        }
        return instance;
    }

    /**
     * 全部省、市、区县，三级列表按下标对应：citys[i]是provinces[i]的市，coustys[i][j]是citys[i][j]的区县
     */
    public ProvinceCityBean getTopProvinceCityTree() {
        return getProvinceCityTree(null, null);
    }

    /**
     * 同getTopProvinceCityTree，但给定的省排在省列表第一位、给定的市排在它所在的市列表第一位，
     * 选择器打开时（选中各列第一项）就停在已保存的省市上。
     *
     * @param provinceCode 已保存的省区域码
     * @param cityCode     已保存的市区域码
     */
    public synchronized ProvinceCityBean getProvinceCityTree(String provinceCode, String cityCode) {
        // Runs one query for the provinces, then one per province and one per city, so the cost
        // grows with the whole table. The method is synchronized, so only one tree is built at a
        // time.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ArrayList<CitysDataBaseBean> provinces = moveToFront(queryChildren(db, PROVINCE_PARENT_CODE), provinceCode);
        ArrayList<ArrayList<CitysDataBaseBean>> citys = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<CitysDataBaseBean>>> coustys = new ArrayList<>();
        for (CitysDataBaseBean province : provinces) {
            // cityCode is tried against every province's city list, but area_code is the primary
            // key, so it can match in at most one of them. Example: provinceCode 12 and cityCode
            // 1202 put province 12 at index 0 and city 1202 at citys[0][0].
            ArrayList<CitysDataBaseBean> provinceCitys = moveToFront(queryChildren(db, province.getAreaCode()), cityCode);
            ArrayList<ArrayList<CitysDataBaseBean>> provinceCoustys = new ArrayList<>();
            for (CitysDataBaseBean city : provinceCitys) {
                // A city with no counties adds an empty list, not null, so coustys[i][j] exists
                // for every city j of province i.
                provinceCoustys.add(queryChildren(db, city.getAreaCode()));
            }
            citys.add(provinceCitys);
            coustys.add(provinceCoustys);
        }
        ProvinceCityBean bean = new ProvinceCityBean();
        bean.setProvinces(provinces);
        bean.setCitys(citys);
        bean.setCoustys(coustys);
        return bean;
    }

    private ArrayList<CitysDataBaseBean> queryChildren(SQLiteDatabase db, String parentCode) {
        ArrayList<CitysDataBaseBean> list = new ArrayList<>();
        // parentCode is passed as a bind argument rather than spliced into the SQL.
        Cursor cursor = db.rawQuery(CHILDREN_QUERY, new String[]{parentCode});
        try {
            while (cursor.moveToNext()) {
                list.add(new CitysDataBaseBean(cursor.getString(0), cursor.getString(1)));
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close();
        }
        return list;
    }

    /**
     * Reorders the given list in place and returns it. remove followed by add(0) keeps the others
     * in their sorted order: [11, 12, 13] with areaCode 12 becomes [12, 11, 13]. A null or unknown
     * code matches nothing, so the list stays unchanged.
     */
    private ArrayList<CitysDataBaseBean> moveToFront(ArrayList<CitysDataBaseBean> list, String areaCode) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAreaCode().equals(areaCode)) {
                list.add(0, list.remove(i));
                break;
            }
        }
        return list;
    }

    private static class CitysDbHelper extends SQLiteOpenHelper {

        private final Context context;

        CitysDbHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // With area_code as the primary key, a code repeated in the resource makes
            // insertOrThrow throw out of onCreate.
            db.execSQL("create table " + TABLE_AREA + " (area_code text primary key, parent_code text not null, area_name text not null)");
            db.execSQL("create index area_parent on " + TABLE_AREA + " (parent_code)");
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(
                        context.getResources().openRawResource(R.raw.citys), "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines that do not split into exactly three fields are skipped: a blank line
                    // gives one field and a name containing a comma gives four. Fields are
                    // trimmed, so "11 , 0 , X" stores 11, 0 and X.
                    String[] fields = line.split(",");
                    if (fields.length == 3) {
                        ContentValues values = new ContentValues();
                        values.put("area_code", fields[0].trim());
                        values.put("parent_code", fields[1].trim());
                        values.put("area_name", fields[2].trim());
                        db.insertOrThrow(TABLE_AREA, null, values);
                    }
                }
            } catch (IOException e) {
                // Thrown out of onCreate, so the transaction rolls back and the next open tries again.
                throw new IllegalStateException("城市数据读取失败", e);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Raising DB_VERSION reloads the resource on existing installs: the table is dropped
            // and rebuilt through onCreate.
            db.execSQL("drop table if exists " + TABLE_AREA);
            onCreate(db);
        }
    }
}
