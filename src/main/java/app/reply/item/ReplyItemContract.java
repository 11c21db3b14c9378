/*
 * Empty marker type returned by the reply model's chainable setters.
 */
package app.reply.item;

public interface ReplyItemContract {
}
