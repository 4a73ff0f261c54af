/*
 * Deletes one attachment row by id inside a transaction, reaching the DAO's database and delete
 * adapter through its static accessors. Both item and owner must be set before call runs.
 */
package welratec.trakzee.roomdatabase.attachement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class AttachmentDeleteCallable implements Callable<Unit> {
   AttachmentItem item;

   AttachmentDao_Impl owner;

   @Override
   public Unit call() {
      AttachmentDao_Impl.getDatabase(owner).beginTransaction();
      try {
         AttachmentDao_Impl.getDeletionAdapter(owner).handle(item);
         AttachmentDao_Impl.getDatabase(owner).setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         AttachmentDao_Impl.getDatabase(owner).endTransaction();
      }
   }
}
