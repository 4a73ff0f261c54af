/*
 * Updates one breakdown attachment inside a transaction: the owner's update adapter writes item,
 * and the commit is marked only if that write returns, so a thrown error rolls the update back.
 * Both item and owner must be set before call runs.
 */
package welratec.trakzee.roomdatabase.breakdownattachment;

import java.util.concurrent.Callable;

import kotlin.Unit;

class BreakDownAttachmentDao_Impl$6 implements Callable<Unit> {
    BreakDownAttachmentItem item;
    BreakDownAttachmentDao_Impl owner;

    @Override
    public Unit call() {
        BreakDownAttachmentDao_Impl.getDatabase(owner).beginTransaction();
        try {
            BreakDownAttachmentDao_Impl.getUpdateAdapter(owner).handle(item);
            BreakDownAttachmentDao_Impl.getDatabase(owner).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            BreakDownAttachmentDao_Impl.getDatabase(owner).endTransaction();
        }
    }
}
