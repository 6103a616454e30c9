/*
 * A closed set of user profile flow states: hidden, login, or profile with a skippable flag.
 */
package app.userprofile

/**
 * A state manager for displaying the user profile flow.
 *
 * This is used to describe how the flow is expected to work.
 */
public sealed class UserProfileFlowState {
  public object Hidden : UserProfileFlowState()

  public object ShowLogin : UserProfileFlowState()

  public data class ShowUserProfile(public val skippable: Boolean) : UserProfileFlowState() {
    /**
     * Defaults skippable to false.
     */
    public constructor() : this(false)
  }
}
