/*
 * Carries a 1-to-1 chat between screens as a Parcelable. The Parcel constructor reads the fields
 * in exactly the order writeToParcel writes them, and CREATOR sends incoming parcels to that
 * constructor. Booleans travel as ints, 1 for true and 0 for false. Only soloId and name have
 * setters; the other fields come from a parcel or keep their defaults.
 */
package com.lorvedor.module.livestudio.bean.solo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An accepted 1-to-1 video chat: both sides, the room and the streams it uses.
 */
public class AnchorAcceptSoloEntity2 implements Parcelable {
    private String soloId;
    private String name;
    private String clientName;
    private String logoUrl;
    private int price;
    private boolean anchor;
    private int type;
    private String vid;
    private String pushUrl;
    private String channelId;
    private String token;
    private String chatIp;
    private int chatPort;
    private boolean followed;
    private int useTicket;

    /**
     * Leaves every string null, every number 0 and both flags false until a setter or a parcel
     * fills them.
     */
    public AnchorAcceptSoloEntity2() {
    }

    /**
     * Reads must match writeToParcel field for field and type for type; a field added to only one
     * side shifts every later read onto the wrong slot.
     */
    protected AnchorAcceptSoloEntity2(Parcel in) {
        soloId = in.readString();
        name = in.readString();
        clientName = in.readString();
        logoUrl = in.readString();
        price = in.readInt();
        // Any non-zero int reads as true, which matches the 1 written for true.
        anchor = in.readInt() != 0;
        type = in.readInt();
        vid = in.readString();
        pushUrl = in.readString();
        channelId = in.readString();
        token = in.readString();
        chatIp = in.readString();
        chatPort = in.readInt();
        followed = in.readInt() != 0;
        useTicket = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null: writeString records a null and readString returns it.
        dest.writeString(soloId);
        dest.writeString(name);
        dest.writeString(clientName);
        dest.writeString(logoUrl);
        dest.writeInt(price);
        dest.writeInt(anchor ? 1 : 0);
        dest.writeInt(type);
        dest.writeString(vid);
        dest.writeString(pushUrl);
        dest.writeString(channelId);
        dest.writeString(token);
        dest.writeString(chatIp);
        dest.writeInt(chatPort);
        dest.writeInt(followed ? 1 : 0);
        dest.writeInt(useTicket);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Parcelable needs this public static field: Android finds it by name to rebuild the object
     * from a parcel.
     */
    public static final Creator<AnchorAcceptSoloEntity2> CREATOR = new Creator<AnchorAcceptSoloEntity2>() {
        @Override
        public AnchorAcceptSoloEntity2 createFromParcel(Parcel in) {
            return new AnchorAcceptSoloEntity2(in);
        }

        @Override
        public AnchorAcceptSoloEntity2[] newArray(int size) {
            // Used when an array of these is read from a parcel; every slot starts null.
            return new AnchorAcceptSoloEntity2[size];
        }
    };

    public String getSoloId() {
        return soloId;
    }

    public void setSoloId(String soloId) {
        this.soloId = soloId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClientName() {
        return clientName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getPrice() {
        return price;
    }

    public boolean isAnchor() {
        return anchor;
    }

    public int getType() {
        return type;
    }

    public String getVid() {
        return vid;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getToken() {
        return token;
    }

    public String getChatIp() {
        return chatIp;
    }

    public int getChatPort() {
        return chatPort;
    }

    public boolean isFollowed() {
        return followed;
    }

    public int getUseTicket() {
        return useTicket;
    }
}
