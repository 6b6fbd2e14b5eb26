/*
 * Lists saved games so one can be resumed. onCreate opens the Realm and managers. Each onResume
 * rebuilds the recycler list over that GameManager and Realm and attaches a touch helper that gets
 * all three managers. Tapping a cell maps the game's phase to the screen for that phase, hands the
 * game to GameManager and replaces this activity.
 */
package com.jalrera.onenightwerewolf

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrera.onenightwerewolf.adapter.ContinueRecyclerAdapter
import com.jalrera.onenightwerewolf.adapter.ContinueTouchHelper
import com.jalrera.onenightwerewolf.databinding.ActivityContinueBinding
import com.jalrera.onenightwerewolf.model.realm.Game
import com.jalrera.onenightwerewolf.view.viewholder.ContinueViewHolder

class ContinueActivity : BaseActivity(), ContinueViewHolder.ContinueViewHolderListener {

    private lateinit var binding: ActivityContinueBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityContinueBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This must run before onResume, which shows no list while gameManager or realm is still
        // null.
        initializeObjects()

        setSupportActionBar(binding.activityContinueToolbar)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()

        val toolbar = findViewById<Toolbar>(R.id.activity_continue_toolbar)
        toolbar?.setTitle(R.string.SELECT_SAVE_DATA)

        // Without managers the toolbar title is still set, but the list stays empty.
        val gameManager = gameManager ?: return
        val realm = realm ?: return

        binding.activityContinueRecyclerView.apply {

            layoutManager = LinearLayoutManager(applicationContext)
            // Tells the list that its size does not depend on the adapter's contents.
            setHasFixedSize(true)

            adapter = ContinueRecyclerAdapter(
                applicationContext,
                gameManager,
                realm,
                this@ContinueActivity
            )

            // The touch helper is attached to this same recycler view. The player and role
            // managers may be null here.
            ContinueTouchHelper(gameManager, playerManager, roleManager)
                .setTouchHelper(this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow only closes this screen.
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    // Anti-Multiplication
    private var isMoving = false

    override fun onTapContinueCell(game: Game) {

        // The flag is never reset, because a successful tap always finishes this activity.
        // Repeated taps during the transition are ignored.
        if (isMoving) {
            return
        }

        isMoving = true

        // The when has no else, so it compiles only while it covers every PhasePoint value. A
        // saved game in DISCUSSION_FINISHED resumes at voting.
        val nextActivity: Class<*> = when (game.phase) {
            Game.PhasePoint.PLAYER_READY -> PlayerReadyActivity::class.java
            Game.PhasePoint.GAME_START -> GameStartActivity::class.java
            Game.PhasePoint.MORNING -> MorningActivity::class.java
            Game.PhasePoint.DISCUSSION_FINISHED -> VoteActivity::class.java
            Game.PhasePoint.JUDGEMENT -> JudgementActivity::class.java
            Game.PhasePoint.GAME_RESULT -> GameResultActivity::class.java
        }

        // The chosen game goes to GameManager before the next screen is started.
        gameManager?.injectGame(game)

        startNextActivityWithFinish(nextActivity)
    }
}
