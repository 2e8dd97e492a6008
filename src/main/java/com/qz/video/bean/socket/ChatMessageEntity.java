/*
 * Plain holder with one field per message kind and only getters, with no setters or constructor,
 * so whatever builds it must put values straight into the fields. A reader finds the kind by
 * checking which getter returns non-null. Each nested class carries one kind's payload, and the
 * level notice carries its styled text as a list of HtmlStyleEntity. Unset numbers and booleans
 * read 0 or false, and unset strings and lists read null, here and in every nested class.
 */
package com.qz.video.bean.socket;

import com.qz.video.bean.NobleOpenMessageEntity;
import com.qz.video.bean.serverparam.HtmlStyleEntity;

import java.util.List;

/** A room message; each kind arrives in its own field, the others are null. */
public class ChatMessageEntity {
    private RunwayEntity runway;
    /**
     * Same type as runway; the two differ only in which field a message fills, so a reader can
     * tell the two runway placements apart.
     */
    private RunwayEntity top_runway;
    private BarrageEntity barrage;
    private AuthorMessageEntity authormsg;
    private NobleOpenMessageEntity buy_noble_msg;
    private SoloQuestionEntity soloquestion;
    private GiftAwardEntity giftAward;
    private LevelMessageEntity level_msg;
    private ExplosionlotteryEntity explosionlottery;

    /** A runway line: type 4 is a horn (marquee) of nick_name saying detail. */
    public static class RunwayEntity {
        /**
         * Only 4 has a meaning given on the class; an unset type reads 0.
         */
        private int type;
        private String nick_name;
        private String detail;

        public int getType() {
            return type;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getDetail() {
            return detail;
        }
    }

    /** A barrage line flying over the video. */
    public static class BarrageEntity {
        private String nickname;
        private String content;

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }
    }

    /** A system message to the anchor. */
    public static class AuthorMessageEntity {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }

    /** A question (truth or dare) a viewer asks the anchor. */
    public static class SoloQuestionEntity {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }

    /** A lucky-gift award: the user and the coins won. */
    public static class GiftAwardEntity {
        private String name;
        /**
         * The coins arrive as a String, not a number, so a reader that needs arithmetic must parse
         * it.
         */
        private String ecoin;

        public String getName() {
            return name;
        }

        public String getEcoin() {
            return ecoin;
        }
    }

    /** A level-up notice, for the whole room or for user name. */
    public static class LevelMessageEntity {
        /**
         * False when absent, so a notice without this flag is read as being for the named user.
         */
        private boolean whole_room;
        private String name;
        private boolean animation;
        /**
         * May be null; unlike JoinOk's watcher list, this getter hands null on unchanged, so
         * callers must check before iterating.
         */
        private List<HtmlStyleEntity> msg_html;

        public boolean isWhole_room() {
            return whole_room;
        }

        public String getName() {
            return name;
        }

        public boolean isAnimation() {
            return animation;
        }

        public List<HtmlStyleEntity> getMsg_html() {
            return msg_html;
        }
    }

    public RunwayEntity getRunway() {
        return runway;
    }

    public RunwayEntity getTop_runway() {
        return top_runway;
    }

    public BarrageEntity getBarrage() {
        return barrage;
    }

    public AuthorMessageEntity getAuthormsg() {
        return authormsg;
    }

    public NobleOpenMessageEntity getBuy_noble_msg() {
        return buy_noble_msg;
    }

    public SoloQuestionEntity getSoloquestion() {
        return soloquestion;
    }

    public GiftAwardEntity getGiftAward() {
        return giftAward;
    }

    public LevelMessageEntity getLevel_msg() {
        return level_msg;
    }

    public ExplosionlotteryEntity getExplosionlottery() {
        return explosionlottery;
    }
}
