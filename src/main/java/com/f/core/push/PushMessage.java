/*
 * Builds a push message from an Intent's extras: title and content, an action code under "a", type
 * tags under "t" and an id under "id". The action becomes a PushAction and the tags become a set
 * of PushType values. When file logging is on, every extra is logged first.
 */
package com.f.core.push;

import android.content.Intent;

import com.f.core.diagnostics.FileLogger;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PushMessage {

  /**
   * Each match begins with a character that is neither a comma nor whitespace and runs to the next
   * comma; for "2,17" the matches are "2" and "17".
   */
  private static final Pattern tagPattern = Pattern.compile("([^,\\s][^\\,]*[^,\\s]*)");

  /**
   * A HashSet, so a tag repeated in the data is stored once.
   */
  Set<PushType> types = new HashSet<PushType>();
  PushAction action;
  Intent intent;

  private String pushId;

  private String title;
  private String content;

  public PushMessage(String action, String tags, Intent intent) {
    // Get the push notification message fields from the data
    this.intent = intent;

    // With a null intent, title, content and id stay null, action is DEFAULT and types stay empty.
    if (intent != null) {
      title = intent.getStringExtra("title");
      content = intent.getStringExtra("content");

      try {
        if (null != intent.getExtras()) {
          if (FileLogger.isEnabled()) {
            for (String key : intent.getExtras().keySet()) {
              final Object obj = intent.getExtras().get(key);
              FileLogger.verbose(
                  "PushDiags ", String.format("%s %s (%s)", key, obj.toString(), obj.getClass().getName()));
            }
          }
        }
        FileLogger.verbose("PushDiags ", "Action " + intent.getStringExtra("a"));
        FileLogger.verbose("PushDiags ", "ID  " + intent.getStringExtra("id"));
        FileLogger.verbose("PushDiags ", "Tag " + intent.getStringExtra("t"));

        FileLogger.verbose("PushDiags ", "Title " + (String) null);
        FileLogger.verbose("PushDiags ", "Content " + (String) null);

      } catch (Throwable ignored) {
        // Should never get called
        FileLogger.verbose("PushDiags", "Should never get called");
      }
    } else {
      title = null;
      content = null;
    }

    String data = intent != null ? intent.getStringExtra("a") : null;

    // A missing code gives DEFAULT, but a code PushAction cannot parse leaves action null.
    if (null == data) {
      // Default to home screen of app if there is no data
      this.action = PushAction.DEFAULT;
    } else {
      this.action = PushAction.parse(data);
    }

    String tagData = this.intent != null ? this.intent.getStringExtra("t") : null;
    parseTypes(tagData);

    // Get the push notification message fields from the data
    pushId = intent != null ? intent.getStringExtra("id") : null;
  }

  /**
   * The whole string is first tried as one code, so "14" gives HEARTBEAT_PING. Otherwise "[2,17]"
   * is stripped to "2,17" and split, giving JOURNEY_SYNCED and BADGE_ACHIEVED. Tokens that do not
   * parse are skipped.
   */
  private void parseTypes(String tagData) {
    if (null != tagData) {
      PushType type = PushType.parse(tagData);
      if (null != type) {
        this.types.add(type);
      } else {
        // Strip out brackets, then read the comma-separated tags
        tagData = tagData.replace("[", "");
        tagData = tagData.replace("]", "");
        Matcher matcher = tagPattern.matcher(tagData);
        while (matcher.find()) {
          if (matcher.groupCount() == 1) {
            String tagSingle = matcher.group(1);
            type = PushType.parse(tagSingle);
            if (null != type) {
              this.types.add(type);
            }
          }
        }
      }
    }
  }

  /**
   * Returns the field itself, so changes made by callers affect this message.
   */
  public final Set<PushType> getTypes() {
    return types;
  }
}
