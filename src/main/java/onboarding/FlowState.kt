/*
 * Three flow states; declaration order fixes their ordinals at 0, 1 and 2.
 */
package onboarding

/**
 * Enum representing different flow states.
 */
enum class FlowState {

    NONE,

    OPENED,

    CONTINUE
}
