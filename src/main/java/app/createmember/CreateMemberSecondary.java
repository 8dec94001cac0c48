/*
 * Stateless CreateMemberProfileEvent marker; its type alone identifies the event.
 */
package app.createmember;

public final class CreateMemberSecondary implements CreateMemberProfileEvent {}
