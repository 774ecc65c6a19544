/*
 * Holds a player's first name and last initial, and is Parcelable so it can travel in an Intent
 * extra.
 */
package com.pririlin.mhtcetexampreparationoffline.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Player implements Parcelable {
    public final String firstName;
    public final String lastInitial;

    public Player(String firstName, String lastInitial) {
        this.firstName = firstName;
        this.lastInitial = lastInitial;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastInitial);
    }

    public static final Creator<Player> CREATOR = new Creator<Player>() {
        @Override
        public Player createFromParcel(Parcel in) {
            // Reads the two strings in the order writeToParcel wrote them; swapping either side
            // would swap first name and initial.
            return new Player(in.readString(), in.readString());
        }

        @Override
        public Player[] newArray(int size) {
            return new Player[size];
        }
    };
}
