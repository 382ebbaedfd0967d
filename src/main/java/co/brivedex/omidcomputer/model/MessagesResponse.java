/*
 * Models a conversation reply: results holds a list of messages plus a worker with a name and an
 * id. Each message carries sender details, text, a creation time kept as a raw string and an
 * is_seen number. Only some fields have getters, so the rest are filled by Gson but not exposed to
 * callers.
 */
package co.brivedex.omidcomputer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import core.mvp.base.network.MessageResponse;

public class MessagesResponse extends MessageResponse {
    @SerializedName("results")
    @Expose
    private MessagesResult results;

    public MessagesResult getResults() {
        return results;
    }

    /**
     * Only id and lastName are exposed; firstName is filled by Gson but has no getter.
     */
    public static class Worker {
        @SerializedName("last_name")
        @Expose
        private String lastName;
        @SerializedName("first_name")
        @Expose
        private String firstName;
        @SerializedName("id")
        @Expose
        private int id;

        public int getId() {
            return id;
        }

        public String getLastName() {
            return lastName;
        }
    }

    public static class Message {

        @SerializedName("from_avatar")
        @Expose
        private String fromAvatar;
        @SerializedName("from_name")
        @Expose
        private String fromName;
        @SerializedName("from_id")
        @Expose
        private int fromId;
        /**
         * A free string from the JSON, not an enum, so any value the server sends is kept as is.
         */
        @SerializedName("sender")
        @Expose
        private String sender;
        /**
         * Kept as the string the server sends; no date parsing happens here.
         */
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        @SerializedName("is_seen")
        @Expose
        private int isSeen;
        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("id")
        @Expose
        private int id;

        public String getCreatedAt() {
            return createdAt;
        }

        public String getFromAvatar() {
            return fromAvatar;
        }

        public String getMessage() {
            return message;
        }

        public String getSender() {
            return sender;
        }
    }

    public static class MessagesResult {
        @SerializedName("messages")
        @Expose
        private List<Message> messages;

        @SerializedName("worker")
        @Expose
        private Worker worker;


        public List<Message> getMessages() {
            return messages;
        }

        public Worker getWorker() {
            return worker;
        }
    }
}
