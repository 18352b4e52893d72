/*
 * Adapts a one-argument function to the LiveData Observer interface, with classId choosing the
 * concrete function type that the stored function is cast to before each use. onChanged forwards
 * every emitted value to that function. getFunctionDelegate exposes the function so that equals
 * and hashCode compare adapters by the wrapped function, not by adapter identity. Two adapters
 * built around equal functions therefore match wherever observers are compared by equals. classId
 * is fixed at construction and must agree with the function's real type, or the first use throws
 * ClassCastException.
 */
package androidx.lifecycle

// Observer wrapping a function; classId selects which concrete function type it holds.
class `Transformations$sam$androidx_lifecycle_Observer$0`(@JvmField val classId: Int, @JvmField val function: Function1<*, *>) : androidx.lifecycle.Observer<Any?>, kotlin.jvm.internal.FunctionAdapter
{
   // Returns the stored function after a checked cast to the type picked by classId. For example,
   // classId 4 expects the CicActivity lambda type, so a ChatActivity lambda stored under 4 throws
   // ClassCastException here. Values outside 0 to 17, negative ones included, fall to the else
   // branch, which expects the same DiskLruCache lambda type as 11 and 13 to 17.
   override fun getFunctionDelegate(): kotlin.Function<*> = when (classId)
   {
      // Case 0 is the only branch that equals and hashCode handle directly instead of through this
      // method, so any change to its target type must be repeated in those two places.
      0 -> function as androidx.datastore.core.`SimpleActor$1`
      1 -> function as androidx.navigation.fragment.`FragmentNavigator$attachObservers$1`
      2 -> function as com.lanmemex.com.activities.`ChatActivity$$ExternalSyntheticLambda0`
      3 -> function as com.lanmemex.com.activities.`ChatActivity$$ExternalSyntheticLambda0`
      4 -> function as com.lanmemex.com.activities.`CicActivity$$ExternalSyntheticLambda0`
      5 -> function as com.lanmemex.com.activities.`ChatActivity$$ExternalSyntheticLambda0`
      6 -> function as com.lanmemex.com.activities.`LoginActivity$$ExternalSyntheticLambda0`
      7 -> function as com.lanmemex.com.activities.`ChatActivity$$ExternalSyntheticLambda0`
      8 -> function as com.lanmemex.com.activities.`TrackingActivity$$ExternalSyntheticLambda0`
      9 -> function as com.lanmemex.com.dialogactivities.`AdditionalServicesDialog$$ExternalSyntheticLambda1`
      10 -> function as com.lanmemex.com.dialogactivities.`FlagFilterDialog$$ExternalSyntheticLambda0`
      11 -> function as coil3.disk.`DiskLruCache$$ExternalSyntheticLambda0`
      12 -> function as com.lanmemex.com.dialogactivities.`TaskCalendarFragment$$ExternalSyntheticLambda9`
      13 -> function as coil3.disk.`DiskLruCache$$ExternalSyntheticLambda0`
      14 -> function as coil3.disk.`DiskLruCache$$ExternalSyntheticLambda0`
      15 -> function as coil3.disk.`DiskLruCache$$ExternalSyntheticLambda0`
      16 -> function as coil3.disk.`DiskLruCache$$ExternalSyntheticLambda0`
      17 -> function as coil3.disk.`DiskLruCache$$ExternalSyntheticLambda0`
      else -> function as coil3.disk.`DiskLruCache$$ExternalSyntheticLambda0`
   }

   // Passes the value through unchanged, null included, and discards whatever the function
   // returns. Nothing is cached between calls.
   override fun onChanged(value: kotlin.Any?)
   {
      // The cast is repeated on every emission, so a classId that does not match the function
      // surfaces on the first change delivered to this observer rather than when the adapter is
      // built.
      when (classId)
      {
         0 -> (function as androidx.datastore.core.`SimpleActor$1`)(value)
         1 -> (function as androidx.navigation.fragment.`FragmentNavigator$attachObservers$1`)(value)
         2 -> (function as com.lanmemex.com.activities.`ChatActivity$$ExternalSyntheticLambda0`)(value)
         3 -> (function as com.lanmemex.com.activities.`ChatActivity$$ExternalSyntheticLambda0`)(value)
         4 -> (function as com.lanmemex.com.activities.`CicActivity$$ExternalSyntheticLambda0`)(value)
         5 -> (function as com.lanmemex.com.activities.`ChatActivity$$ExternalSyntheticLambda0`)(value)
         6 -> (function as com.lanmemex.com.activities.`LoginActivity$$ExternalSyntheticLambda0`)(value)
         7 -> (function as com.lanmemex.com.activities.`ChatActivity$$ExternalSyntheticLambda0`)(value)
         8 -> (function as com.lanmemex.com.activities.`TrackingActivity$$ExternalSyntheticLambda0`)(value)
         9 -> (function as com.lanmemex.com.dialogactivities.`AdditionalServicesDialog$$ExternalSyntheticLambda1`)(value)
         10 -> (function as com.lanmemex.com.dialogactivities.`FlagFilterDialog$$ExternalSyntheticLambda0`)(value)
         11 -> (function as coil3.disk.`DiskLruCache$$ExternalSyntheticLambda0`)(value)
         12 -> (function as com.lanmemex.com.dialogactivities.`TaskCalendarFragment$$ExternalSyntheticLambda9`)(value)
         13 -> (function as coil3.disk.`DiskLruCache$$ExternalSyntheticLambda0`)(value)
         14 -> (function as coil3.disk.`DiskLruCache$$ExternalSyntheticLambda0`)(value)
         15 -> (function as coil3.disk.`DiskLruCache$$ExternalSyntheticLambda0`)(value)
         16 -> (function as coil3.disk.`DiskLruCache$$ExternalSyntheticLambda0`)(value)
         17 -> (function as coil3.disk.`DiskLruCache$$ExternalSyntheticLambda0`)(value)
         else -> (function as coil3.disk.`DiskLruCache$$ExternalSyntheticLambda0`)(value)
      }
   }

   // Equality needs the other object to implement both Observer and FunctionAdapter. A plain
   // Observer wrapping the very same function is never equal to this adapter, because it exposes
   // no delegate to compare. Delegates are compared with ==, which defers to the wrapped
   // function's own equals.
   override fun equals(other: kotlin.Any?): kotlin.Boolean
       = when (classId)
         {
            // Case 0 casts the field directly instead of calling getFunctionDelegate. For classId
            // 0 that method returns the same cast object, so the outcome matches the other
            // branches.
            0 -> other is androidx.lifecycle.Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (this.function as androidx.datastore.core.`SimpleActor$1`) == other.getFunctionDelegate()
            // Rejects any object missing either interface before reading its delegate. This keeps
            // getFunctionDelegate from being called on something that does not have it. Two
            // adapters with different classIds still compare equal when their delegates are equal.
            1 -> when { other !is androidx.lifecycle.Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter -> false
                  else -> getFunctionDelegate() == other.getFunctionDelegate()
               }
            2 -> when { other !is androidx.lifecycle.Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter -> false
                  else -> getFunctionDelegate() == other.getFunctionDelegate()
               }
            3 -> when { other !is androidx.lifecycle.Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter -> false
                  else -> getFunctionDelegate() == other.getFunctionDelegate()
               }
            4 -> when { other !is androidx.lifecycle.Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter -> false
                  else -> getFunctionDelegate() == other.getFunctionDelegate()
               }
            5 -> when { other !is androidx.lifecycle.Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter -> false
                  else -> getFunctionDelegate() == other.getFunctionDelegate()
               }
            6 -> when { other !is androidx.lifecycle.Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter -> false
                  else -> getFunctionDelegate() == other.getFunctionDelegate()
               }
            7 -> when { other !is androidx.lifecycle.Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter -> false
                  else -> getFunctionDelegate() == other.getFunctionDelegate()
               }
            8 -> when { other !is androidx.lifecycle.Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter -> false
                  else -> getFunctionDelegate() == other.getFunctionDelegate()
               }
            9 -> when { other !is androidx.lifecycle.Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter -> false
                  else -> getFunctionDelegate() == other.getFunctionDelegate()
               }
            10 -> when { other !is androidx.lifecycle.Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter -> false
                  else -> getFunctionDelegate() == other.getFunctionDelegate()
               }
            11 -> when { other !is androidx.lifecycle.Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter -> false
                  else -> getFunctionDelegate() == other.getFunctionDelegate()
               }
            12 -> when { other !is androidx.lifecycle.Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter -> false
                  else -> getFunctionDelegate() == other.getFunctionDelegate()
               }
            13 -> when { other !is androidx.lifecycle.Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter -> false
                  else -> getFunctionDelegate() == other.getFunctionDelegate()
               }
            14 -> when { other !is androidx.lifecycle.Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter -> false
                  else -> getFunctionDelegate() == other.getFunctionDelegate()
               }
            15 -> when { other !is androidx.lifecycle.Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter -> false
                  else -> getFunctionDelegate() == other.getFunctionDelegate()
               }
            16 -> when { other !is androidx.lifecycle.Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter -> false
                  else -> getFunctionDelegate() == other.getFunctionDelegate()
               }
            17 -> when { other !is androidx.lifecycle.Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter -> false
                  else -> getFunctionDelegate() == other.getFunctionDelegate()
               }
            else -> when { other !is androidx.lifecycle.Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter -> false
                  else -> getFunctionDelegate() == other.getFunctionDelegate()
               }
         }

   // The hash is taken from the wrapped function, so two adapters that equals treats as the same
   // produce the same hash. This keeps hash-based collections consistent with equals.
   override fun hashCode(): kotlin.Int = when (classId)
   {
      // Hashes the directly cast function, which gives the same value getFunctionDelegate would
      // produce for classId 0.
      0 -> (function as androidx.datastore.core.`SimpleActor$1`).hashCode()
      // Like every branch after it, this hashes the delegate. A classId whose stored function has
      // the wrong type therefore throws here as well, even if onChanged has never run.
      1 -> getFunctionDelegate().hashCode()
      2 -> getFunctionDelegate().hashCode()
      3 -> getFunctionDelegate().hashCode()
      4 -> getFunctionDelegate().hashCode()
      5 -> getFunctionDelegate().hashCode()
      6 -> getFunctionDelegate().hashCode()
      7 -> getFunctionDelegate().hashCode()
      8 -> getFunctionDelegate().hashCode()
      9 -> getFunctionDelegate().hashCode()
      10 -> getFunctionDelegate().hashCode()
      11 -> getFunctionDelegate().hashCode()
      12 -> getFunctionDelegate().hashCode()
      13 -> getFunctionDelegate().hashCode()
      14 -> getFunctionDelegate().hashCode()
      15 -> getFunctionDelegate().hashCode()
      16 -> getFunctionDelegate().hashCode()
      // As in the other three methods, classId 17 and the else branch share one cast target.
      // Adding a new function type means adding a matching branch to all four when blocks.
      17 -> getFunctionDelegate().hashCode()
      else -> getFunctionDelegate().hashCode()
   }
}
