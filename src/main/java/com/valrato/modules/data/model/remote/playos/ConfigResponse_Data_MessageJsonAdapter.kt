/*
 * Turns JSON objects carrying four nullable string keys into Message and back, mapping the
 * snake_case keys to camelCase properties. Each key read clears a bit in a mask. The primary
 * constructor is used when all four keys were present. Otherwise a cached reflective call to the
 * default-argument constructor lets missing properties keep the defaults Message declares.
 * Serialisation writes the four keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.playos.ConfigResponse.Data.Message
import java.lang.reflect.Constructor

class ConfigResponse_Data_MessageJsonAdapter(
        moshi: Moshi
    ) : JsonAdapter<Message>() {
        /**
         * Filled on the first decode that misses a key and reused afterwards.
         */
        @Volatile
        private var constructorRef: Constructor<Message>? = null
        /**
         * Index order here must match both the when branches and the bit positions in fromJson.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("msg_end_event", "msg_player_error",
                "msg_pin_chat", "remind_battery_remote_low")

        private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
                emptySet(), "msgEndEvent")

        /**
         * The capacity 49 matches the output's length.
         */
        public override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("ConfigResponse.Data.Message").append(')')
        }

        public override fun fromJson(reader: JsonReader): Message {
            var msgEndEvent: String? = null
            var msgPlayerError: String? = null
            var msgPinChat: String? = null
            var remindBatteryRemoteLow: String? = null
            // Bits 0 to 3 track msgEndEvent, msgPlayerError, msgPinChat and
            // remindBatteryRemoteLow. Each bit stays set until its key is read, and a later
            // duplicate key only replaces the value.
            var mask0 = -1
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(this.options)) {
                    -1 -> {
                        // Keys outside the four options are skipped along with their values.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        // An explicit JSON null arrives here as null and still clears the bit, so
                        // it overrides the default.
                        msgEndEvent = this.nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and (1.inv())
                    }
                    1 -> {
                        msgPlayerError = this.nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and (2.inv())
                    }
                    2 -> {
                        msgPinChat = this.nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and (4.inv())
                    }
                    3 -> {
                        remindBatteryRemoteLow = this.nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and (8.inv())
                    }
                }
            }
            reader.endObject()
            // -16 is -1 with the four low bits cleared, so every key was present.
            if (mask0 == -16) {
                return Message(
                    msgEndEvent = msgEndEvent,
                    msgPlayerError = msgPlayerError,
                    msgPinChat = msgPinChat,
                    remindBatteryRemoteLow = remindBatteryRemoteLow,
                )
            } else {
                var localConstructor = this.constructorRef
                if (localConstructor == null) {
                    localConstructor = Message::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                    this.constructorRef = localConstructor
                }
                // Example: {"msg_end_event":"e","msg_pin_chat":"p"} gives -1 & ~1 & ~4 = -6. Bits
                // 1 and 3 remain set, so msgPlayerError and remindBatteryRemoteLow take their
                // defaults. The last null fills the marker.
                return localConstructor.newInstance(
                    msgEndEvent,
                    msgPlayerError,
                    msgPinChat,
                    remindBatteryRemoteLow,
                    mask0,
                    null)
            }
        }

        public override fun toJson(writer: JsonWriter, value_: Message?) {
            // Refuses a null Message; wrapping the adapter in nullSafe() writes a JSON null
            // instead.
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("msg_end_event")
            this.nullableStringAdapter.toJson(writer, value_.msgEndEvent)
            writer.name("msg_player_error")
            this.nullableStringAdapter.toJson(writer, value_.msgPlayerError)
            writer.name("msg_pin_chat")
            this.nullableStringAdapter.toJson(writer, value_.msgPinChat)
            writer.name("remind_battery_remote_low")
            // Null values are passed on as null; the writer's serializeNulls setting decides
            // whether such keys are emitted.
            this.nullableStringAdapter.toJson(writer, value_.remindBatteryRemoteLow)
            writer.endObject()
        }
    }
