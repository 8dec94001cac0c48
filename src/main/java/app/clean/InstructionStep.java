/*
 * Immutable value holding four Android resource ids for one cleaning instruction step: step
 * number, subtitle, description and image. Equality and hashing compare all four ids, so two steps
 * built from the same resources are interchangeable as list items or map keys.
 */
package app.clean;

public final class InstructionStep {
   public final int stepNumberRes;
   public final int subtitleRes;
   public final int descriptionRes;
   public final int imageRes;

   public InstructionStep(int stepNumberRes, int subtitleRes, int descriptionRes, int imageRes) {
      this.stepNumberRes = stepNumberRes;
      this.subtitleRes = subtitleRes;
      this.descriptionRes = descriptionRes;
      this.imageRes = imageRes;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof InstructionStep)) {
         return false;
      } else {
         InstructionStep other = (InstructionStep)obj;
         if (this.stepNumberRes != other.stepNumberRes) {
            return false;
         } else if (this.subtitleRes != other.subtitleRes) {
            return false;
         } else if (this.descriptionRes != other.descriptionRes) {
            return false;
         } else {
            return this.imageRes == other.imageRes;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the ids in field order with multiplier 31. For ids 1, 2, 3 and 4 this gives
      // ((1*31+2)*31+3)*31+4 = 31810. Large ids simply wrap in int arithmetic.
      return ((Integer.hashCode(this.stepNumberRes) * 31 + Integer.hashCode(this.subtitleRes)) * 31 + Integer.hashCode(this.descriptionRes)) * 31 + Integer.hashCode(this.imageRes);
   }

   @Override
   public final String toString() {
      return "InstructionStep(stepNumberRes=" + this.stepNumberRes + ", subtitleRes=" + this.subtitleRes + ", descriptionRes=" + this.descriptionRes + ", imageRes=" + this.imageRes + ")";
   }
}
