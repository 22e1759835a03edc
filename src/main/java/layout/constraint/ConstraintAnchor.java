package layout.constraint;

import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.widgets.ConstraintAnchor.Type;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.Guideline;
import androidx.constraintlayout.core.widgets.analyzer.Grouping;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Defines a connection that can be made between this anchor and another anchor.
 */
public final class ConstraintAnchor {

  public int margin;
  public boolean hasMargin;
  public ConstraintAnchor target;
  public SolverVariable solverVariable;
  public HashSet<ConstraintAnchor> dependents = null;
  public int offset = 0;
  /**
   * Integer.MIN_VALUE means no offset is kept for a gone target.
   */
  public int lastOffset = Integer.MIN_VALUE;

  public final ConstraintWidget owner;
  public final Type type;

  /**
   * Constructor
   *
   * @param owner Constraint widget this anchor belongs to
   * @param type Defines the type of anchor we created
   */
  public ConstraintAnchor(ConstraintWidget owner, Type type) {
    this.owner = owner;
    this.type = type;
  }

  /**
   * Connect this anchor to a target anchor, with a certain margin, without forcing the connection.
   *
   * @param target Anchor we want to connect this anchor to
   * @param margin default margin to apply
   */
  public final void connect(ConstraintAnchor target, int margin) {
    // Passes MIN_VALUE, so no gone-target offset is kept and the margin always applies.
    connectWithOffset(target, margin, Integer.MIN_VALUE, false);
  }

  /**
   * Connect this anchor to a target anchor, with a certain margin. A null target resets this anchor.
   *
   * @param target target Anchor we want to connect this anchor to
   * @param margin default margin to apply
   * @param defaultValue offset used while the target's owner is gone
   * @param forceConnection skip the validity check
   * @return true if the connection has been done
   */
  public final boolean connectWithOffset(
      ConstraintAnchor target, int margin, int defaultValue, boolean forceConnection) {
    // A null target clears the connection, margin and offsets, and still reports success.
    if (target == null) {
      reset();
      return true;
    }
    if (!forceConnection && !isValidConnection(target)) {
      return false;
    }
    // Also records this anchor in the target's dependents, so reset() can unlink it later.
    this.target = target;
    if (target.dependents == null) {
      target.dependents = new HashSet<ConstraintAnchor>();
    }
    HashSet<ConstraintAnchor> dependents = this.target.dependents;
    if (dependents != null) {
      dependents.add(this);
    }
    offset = margin;
    lastOffset = defaultValue;
    return true;
  }

  /**
   * Propagate the update of this anchor if we have a dependent
   *
   * @param orientation Orientation, either Horizontal or Vertical
   */
  public final void updateDependents(int orientation, WidgetGroup system,
      ArrayList rootContainer) {
    if (dependents != null) {
      // Re-runs dependency discovery on each dependent's owner for the given orientation.
      for (ConstraintAnchor dependent : dependents) {
        Grouping.findDependents(dependent.owner, orientation, rootContainer, system);
      }
    }
  }

  /**
   * Get the margin for this anchor
   *
   * @return margin, or 0 if none was set
   */
  public final int getMargin() {
    // The margin counts only after setMargin(); until then this returns 0 even if the field is
    // non-zero.
    if (hasMargin) {
      return margin;
    }
    return 0;
  }

  /**
   * Return the resolved offset for this anchor, using the last offset when the target's owner is gone.
   *
   * @return the resolved offset
   */
  public final int getResolvedOffset() {
    // 8 == GONE
    if (owner.getVisibility() == 8) {
      return 0;
    }
    // Example: offset 16 and lastOffset 0 give 0 while the target's owner is gone, and 16
    // otherwise.
    if (lastOffset != Integer.MIN_VALUE
        && target != null
        && target.owner.getVisibility() == 8) {
      return lastOffset;
    }
    return offset;
  }

  /**
   * Return the owner's anchor on the opposite side, or null for anchors without one.
   *
   * @return the opposite anchor or null
   */
  public final androidx.constraintlayout.core.widgets.ConstraintAnchor getTargetAnchor() {
    // Returns the opposite side of this same widget, not the connected target. For example, LEFT
    // gives owner.mRight.
    switch (type) {
      case CENTER:
      case BASELINE:
      case CENTER_X:
      case CENTER_Y:
      case NONE:
        return null;
      case LEFT:
        return owner.mRight;
      case RIGHT:
        return owner.mLeft;
      case TOP:
        return owner.mBottom;
      case BOTTOM:
        return owner.mTop;
    }
    throw new AssertionError(type.name());
  }

  /**
   * Test whether the opposite anchor of any dependent is connected
   *
   * @return true if such a dependent exists
   */
  public final boolean hasResolvedDependents() {
    // Returns false when nothing depends on this anchor.
    if (dependents == null) {
      return false;
    }
    boolean ret = false;
    for (ConstraintAnchor anchor : dependents) {
      androidx.constraintlayout.core.widgets.ConstraintAnchor anchor2 = anchor.getTargetAnchor();
      if (anchor2.isConnected()) {
        ret = true;
        break;
      }
    }
    return ret;
  }

  /**
   * Test if this anchor is connected to something or not
   *
   * @return true if we have a target that we are connected to
   */
  public final boolean isConnected() {
    return target != null;
  }

  /**
   * Test if it is valid to create a connection between this anchor and the given target anchor
   *
   * @param target Anchor we want to connect this anchor to
   * @return true if the connection is valid
   */
  public final boolean isValidConnection(ConstraintAnchor target) {
    if (target == null) {
      return false;
    }
    Type targetType = target.type;
    ConstraintWidget targetOwner = target.owner;
    // Anchors of the same type always connect, except BASELINE, which needs a baseline on both
    // widgets.
    if (targetType == type) {
      if (type == Type.BASELINE) {
        return targetOwner.hasBaseline() && owner.hasBaseline();
      }
      return true;
    }
    switch (type) {
      case CENTER:
        // Center connects with all except baseline and the center axes
        return targetType != Type.BASELINE && targetType != Type.CENTER_X && targetType != Type.CENTER_Y;
      case LEFT:
      case RIGHT:
        // A horizontal side connects only to LEFT or RIGHT, and to CENTER_X as well when the
        // target is a guideline. TOP and BOTTOM follow the same rule with CENTER_Y.
        boolean connectsToGuideline = targetOwner instanceof Guideline;
        boolean isSideConnection =
            (targetType == Type.LEFT || targetType == Type.RIGHT);
        if (connectsToGuideline) {
          return isSideConnection || targetType == Type.CENTER_X;
        } else {
          return isSideConnection;
        }
      case TOP:
      case BOTTOM:
        boolean connectsToGuideline2 = targetOwner instanceof Guideline;
        boolean isSideConnection2 =
            (targetType == Type.TOP || targetType == Type.BOTTOM);
        if (connectsToGuideline2) {
          return isSideConnection2 || targetType == Type.CENTER_Y;
        } else {
          return isSideConnection2;
        }
      case BASELINE:
        // Baseline accepts any target except LEFT and RIGHT.
        return targetType != Type.LEFT  && targetType != Type.RIGHT;
      case CENTER_X:
      // Center axes and NONE never start a connection.
      case CENTER_Y:
      case NONE:
        return false;
    }
    throw new AssertionError(type.name());
  }

  /** Reset the anchors current connection. */
  public final void reset() {
    // Removes this anchor from the target's dependents and drops that set once it is empty. Then
    // it clears this anchor's own dependents and values.
    if (target != null) {
      HashSet<ConstraintAnchor> dependents = target.dependents;
      if (dependents != null) {
        dependents.remove(this);
        if (target.dependents.size() == 0) {
          target.dependents = null;
        }
      }
    }
    dependents = null;
    target = null;
    offset = 0;
    lastOffset = Integer.MIN_VALUE;
    hasMargin = false;
    margin = 0;
  }

  /** Create a new solver variable, or reset the existing one. */
  public final void createSolverVariable() {
    // Reuses an existing variable by resetting it instead of allocating a new one.
    SolverVariable var = solverVariable;
    if (var == null) {
      solverVariable = new SolverVariable(SolverVariable.Type.UNRESTRICTED, null);
    } else {
      var.reset();
    }
  }

  /**
   * Set the margin.
   *
   * @param margin anchor margin
   */
  public final void setMargin(int margin) {
    this.margin = margin;
    this.hasMargin = true;
  }

  @Override
  public final String toString() {
    return owner.getDebugName() + ":" + type.toString();
  }
}
