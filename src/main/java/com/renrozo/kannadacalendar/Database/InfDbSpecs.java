/*
 * Holds the SQLite schema for two tables as string constants: the table names, the column names
 * and the CREATE TABLE statements built by concatenating them. Column constants serve both as the
 * text written into the DDL and as names that other code can use to address the same columns, so
 * renaming one changes the created table.
 */
package com.renrozo.kannadacalendar.Database;

public interface InfDbSpecs {
    /**
     * Each type suffix ends in a comma and a space so the next column name can follow directly,
     * which is why the last column of each table spells out its type by hand with the closing
     * parenthesis. COLLATE NOCASE makes SQLite compare these text columns without regard to ASCII
     * letter case.
     */
    String ColumnType_NOTNULL = " text not null COLLATE NOCASE, ";
    String ColumnType_NULL = " text null COLLATE NOCASE, ";
    /**
     * Name of the integer autoincrement primary key that both tables declare first.
     */
    String KEY_ROWID = "_id";
    /**
     * Database Table Name
     */
    String TABLE_MEMOS = "MemoTable";
    String TABLE_PANCHANGAM = "PanchangamTable";
    /**
     * Fields inside table
     */
    String DateMemo = "DateMemo";
    /**
     * DateMemo and MemoValue are the two nullable text columns of the memo table after its key;
     * MemoValue comes last, so its type is written out with the closing ");".
     */
    String MemoValue = "MemoValue";
    String Date = "Date";
    String Month = "Month";
    String Week = "Week";
    String Sunrise = "Sunrise";
    String Sunset = "Sunset";
    String Moonrise = "Moonrise";
    String Moonset = "Moonset";
    String Sunsign = "Sunsign";
    String Moonsign = "Moonsign";
    String Masam = "Masam";
    String Paksham = "Paksham";
    String Abhijith = "Abhijith";
    String Amruthkalam = "Amruthkalam";
    String Anandadiyoga = "Anandadiyoga";
    String Rahuv = "Rahuv";
    String Yama = "Yama";
    String Varjyam = "Varjyam";
    String Gulika = "Gulika";
    String Dhurmuhurth = "Dhurmuhurth";
    String Thidi = "Thidi";
    String Nakshatram = "Nakshatram";
    String Karanam = "Karanam";
    String Yogam = "Yogam";
    String Amavasya_Pornami = "Amavasya_Pornami";
    String Festivals = "Festivals";
    String MonthInFestival = "MonthInFestival";
    /**
     * create String to create table in database
     */
    String STR_CREATE_TABLE_MEMOS = "create table " + TABLE_MEMOS + " ("
            + KEY_ROWID + " integer primary key autoincrement, "
            + DateMemo + ColumnType_NULL
            + MemoValue + " text null COLLATE NOCASE);";

    /**
     * Lists every column constant from Date to MonthInFestival in declaration order, all nullable
     * text; a new column has to go before the final entry, since only that entry closes the
     * statement. It has no IF NOT EXISTS, so running it when the table already exists makes SQLite
     * report an error.
     */
    String STR_CREATE_TABLE_PANCHANGAM = "create table " + TABLE_PANCHANGAM + " ("
            + KEY_ROWID + " integer primary key autoincrement, "
            + Date + ColumnType_NULL
            + Month + ColumnType_NULL
            + Week + ColumnType_NULL
            + Sunrise + ColumnType_NULL
            + Sunset + ColumnType_NULL
            + Moonrise + ColumnType_NULL
            + Moonset + ColumnType_NULL
            + Sunsign + ColumnType_NULL
            + Moonsign + ColumnType_NULL
            + Masam + ColumnType_NULL
            + Paksham + ColumnType_NULL
            + Abhijith + ColumnType_NULL
            + Amruthkalam + ColumnType_NULL
            + Anandadiyoga + ColumnType_NULL
            + Rahuv + ColumnType_NULL
            + Yama + ColumnType_NULL
            + Varjyam + ColumnType_NULL
            + Gulika + ColumnType_NULL
            + Dhurmuhurth + ColumnType_NULL
            + Thidi + ColumnType_NULL
            + Nakshatram + ColumnType_NULL
            + Karanam + ColumnType_NULL
            + Yogam + ColumnType_NULL
            + Amavasya_Pornami + ColumnType_NULL
            + Festivals + ColumnType_NULL
            + MonthInFestival + " text null COLLATE NOCASE);";
}
