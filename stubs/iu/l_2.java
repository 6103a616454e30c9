/* Stand-in for Fetch2's PrioritySort: the order in which queued downloads start. */
package iu;

public enum l_2 {
    ASC, DESC
}
