/*
 * Runs the whole game on one screen that switches between three phases, each held in its own Group
 * that is shown or hidden: start menu, playing level and final menu. The constructor builds all
 * three groups and the score board, then shows the start menu. Touching the start background calls
 * playLevel, which builds a fresh blood actor, bird and spike group and wakes their bodies. Wall
 * contacts raise the score and queue a new spike row. A deadly contact kills the bird and sends
 * the blood down, and when that movement ends showMenuFinal runs. The fase field gates which
 * listeners react, and assets and sonidoActivo are static and shared.
 */
package com.tortatro.pruebas;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.tortatro.HighScoreBoard;
import com.tortatro.MyGame;
import com.tortatro.PhysicActor;
import com.tortatro.RegionActor;

public class MyScreenLevel extends WorldScreen {
	
    /**
     * Shared through the class; each constructor call replaces it, and dispose() releases it.
     */
    public static Assets assets;	
	/**
	 * Flipped by the sound button and checked before the start sound plays.
	 */
	public static boolean sonidoActivo;
	public enum Fase {inicio, level, fin};
	/**
	 * Start background reacts only in inicio, replay only in fin, and taps only in level.
	 */
	Fase fase;
	private float startX;
	private float startY;
	Group grpMenuInicio;
	Group grpMenuFinal;	
	Group grpPlayingLevel;
	Numeral numeral;
	Numeral puntajeFinal;
	PhysicActor sangre;
	Bird bird;
	/**
	 * Spike rows placed this round: reset in playLevel, pre-incremented in the bird's changes(),
	 * and fed into the bounce speed formula.
	 */
	int numeroPaso;
	Puas puas;
    HighScoreBoard tableroPuntajes;
    MyGame juego;
    
    /**
     * showMenuInicio tolerates a null game because the constructor calls it before this setter can
     * run.
     */
    public void setJuego(MyGame juego) {
		this.juego = juego;
	}
	
	public MyScreenLevel(float scrWidth, float scrHeight) {		
		super(scrWidth, scrHeight);
		assets = new Assets();
		
		addMenuInicio();
		// addMenuFinal reads numeral.cantidad, so it must run after addPlayingLevel creates
		// numeral, and showMenuInicio needs grpMenuFinal, so it comes last.
		addPlayingLevel();
		addMenuFinal();
		
		showMenuInicio();

		// Kept hidden until one of the stats buttons calls show().
		tableroPuntajes = new HighScoreBoard(this, assets.SCORE_BOARD, 1.3f, 3.85f);
		tableroPuntajes.setVisible(false);
		addActor(tableroPuntajes);
		
		sonidoActivo = true;
	}
	
	private void addMenuInicio() {
		grpMenuInicio = new Group();
		
		RegionActor fondoInicio = new RegionActor(assets.FONDO_INICIO, 0, 0, 8.54f, 12.8f);
		// The background covers the whole screen, but the buttons are added to the group after it,
		// so scene2d hit-testing gives them their own touches first.
		fondoInicio.addListener(new ClickListener(){
			public boolean touchDown(InputEvent event,float x,float y,int pointer,int button) {
				if( fase == Fase.inicio ) {
					playLevel();
					if(sonidoActivo) assets.SONIDO_INICIAL.play();
				}
				return super.touchDown(event,x,y,pointer,button);
			}
		});
		RegionActor btnShare = new RegionActor(assets.SHARE_ROJO, 1, 7.2f, 1, 1);
		btnShare.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				juego.shareApplicationOnFacebook();
				super.clicked(event, x, y);
			}
		});
		RegionActor btnSound = new RegionActor(assets.BTN_SOUND, 1, 4.5f, 1, 1);
		btnSound.addListener(new ClickListener(){
			public boolean touchDown(InputEvent event,float x,float y,int pointer,int button) {
				sonidoActivo = !sonidoActivo;
				return super.touchDown(event,x,y,pointer,button);
			}
		});
		
		RegionActor btnStats = new RegionActor(assets.BTN_STATS, 0.7f, 5.85f, 1, 1);
		btnStats.addListener(new ClickListener(){
			public boolean touchDown(InputEvent event,float x,float y,int pointer,int button) {
				tableroPuntajes.show();
				return super.touchDown(event,x,y,pointer,button);
			}
		});		
		RegionActor vamp = new RegionActor(assets.VAMP_2_D, 3.62f, 5.75f, 1.3f, 1.3f);
		// Purely decorative, so touches on it fall through to the background and still start the
		// level.
		vamp.setTouchable(Touchable.disabled);
		grpMenuInicio.addActor(fondoInicio);
		grpMenuInicio.addActor(btnSound);
		grpMenuInicio.addActor(btnStats);
		grpMenuInicio.addActor(btnShare);
		grpMenuInicio.addActor(vamp);
		addActor(grpMenuInicio);
		grpMenuInicio.setVisible(false);
	}

	public void addPlayingLevel() {
		grpPlayingLevel = new Group();
		
		RegionActor fondo = new RegionActor(assets.FONDO_NIVEL, 0, 0, 8.54f, 12.8f);
		grpPlayingLevel.addActor(fondo);
		
		numeral = new Numeral(1.5f, 2.0f, 0);
		numeral.setPosition(4.4f, 5.4f);
		grpPlayingLevel.addActor(numeral);
		
		// Floor and ceiling share the id "muerte", which the bird treats as deadly; the floor
		// bounces less (restitution 0.5) than the ceiling (1.0).
		PhysicActor piso = new PhysicActor(this, "muerte", 425, 80, 780, 160) {
			public void createElement() {
				//Define cuerpo y su posicion
				BodyDef bdefPiso = new BodyDef();
				bdefPiso.type = BodyDef.BodyType.StaticBody;
				bdefPiso.position.set(getX(), getY());				
				createBody(bdefPiso);
				//Define la forma
				PolygonShape shapePiso = new PolygonShape();
				shapePiso.setAsBox(getWidth()/2, getHeight()/2);
				FixtureDef fdefPiso = new FixtureDef();
				fdefPiso.shape = shapePiso;
				fdefPiso.friction = 0.0f;
				fdefPiso.restitution = 0.5f;
				addFixture(fdefPiso);				
			}
		};
		grpPlayingLevel.addActor(piso);
		
		PhysicActor techo = new PhysicActor(this, "muerte", 425, 1200, 780, 160) {
			public void createElement() {
				//Define cuerpo y su posicion
				BodyDef bdefTecho = new BodyDef();
				bdefTecho.type = BodyDef.BodyType.StaticBody;
				bdefTecho.position.set(getX(), getY());				
				createBody(bdefTecho);
				//Define la forma
				PolygonShape shapeTecho = new PolygonShape();
				shapeTecho.setAsBox(getWidth()/2, getHeight()/2);
				FixtureDef fdefTecho = new FixtureDef();
				fdefTecho.shape = shapeTecho;
				fdefTecho.friction = 0.0f;
				fdefTecho.restitution = 1.0f;
				addFixture(fdefTecho);					
			}
		};
		grpPlayingLevel.addActor(techo);
		
		// Walls use the id "pared", which the bird treats as a bounce that scores and queues
		// spikes.
		PhysicActor paredIzq = new PhysicActor(this, "pared", 12, 570, 24, 1140) {
			public void createElement() {
				//Define cuerpo y su posicion
				BodyDef bdefPared = new BodyDef();
				bdefPared.type = BodyDef.BodyType.StaticBody;
				bdefPared.position.set(getX(), getY());				
				createBody(bdefPared);
				//Define la forma
				PolygonShape shapePared = new PolygonShape();
				shapePared.setAsBox(getWidth()/2, getHeight()/2);
				FixtureDef fdefPared = new FixtureDef();
				fdefPared.shape = shapePared;
				fdefPared.friction = 0.0f;
				fdefPared.restitution = 1.0f;
				addFixture(fdefPared);					
			}
		};
		grpPlayingLevel.addActor(paredIzq);
		
		PhysicActor paredDer = new PhysicActor(this, "pared", 843, 570, 24, 1140) {
			public void createElement() {
				//Define cuerpo y su posicion
				BodyDef bdefPared = new BodyDef();
				bdefPared.type = BodyDef.BodyType.StaticBody;
				bdefPared.position.set(getX(), getY());				
				createBody(bdefPared);
				//Define la forma
				PolygonShape shapePared = new PolygonShape();
				shapePared.setAsBox(getWidth()/2, getHeight()/2);
				FixtureDef fdefPared = new FixtureDef();
				fdefPared.shape = shapePared;
				fdefPared.friction = 0.0f;
				fdefPared.restitution = 1.0f;
				addFixture(fdefPared);					
			}
		};
		grpPlayingLevel.addActor(paredDer);
		
		addActor(grpPlayingLevel);
		grpPlayingLevel.setVisible(false);
		
		// Bodies sleep while the level is hidden; playLevel wakes every PhysicActor in the group.
		for(Actor actor: grpPlayingLevel.getChildren()) {
			if(actor instanceof PhysicActor) {
				PhysicActor phyActor = (PhysicActor)actor;
				phyActor.getBody().setAwake(false);
			}
		}
	}	
	
	public void addMenuFinal() {
		grpMenuFinal = new Group();
		
		RegionActor fondoFinal = new RegionActor(assets.FONDO_FINAL, 0, 0, 8.54f, 12.8f);
		RegionActor regPoints = new RegionActor(assets.REG_POINTS, 1.3f, 6.4f, 6, 2);
		
		RegionActor btnReplay = new RegionActor(assets.BTN_REPLAY, 1.3f, 5.22f, 6, 1);
		btnReplay.addListener(new ClickListener(){
			public boolean touchDown(InputEvent event,float x,float y,int pointer,int button) {
				if( fase == Fase.fin ) {
					showMenuInicio();
					tableroPuntajes.setVisible(false);
				}
				return super.touchDown(event,x,y,pointer,button);
			}
		});
		RegionActor btnShare = new RegionActor(assets.SHARE_NEGRO, 1.6f, 6.62f, 1.6f, 1.6f);
		btnShare.addListener(new ClickListener(){
			public boolean touchDown(InputEvent event,float x,float y,int pointer,int button) {
				// Shares numeral.cantidad, which still holds the last round's score because only
				// playLevel resets it.
				juego.shareScoreOnFacebook(numeral.cantidad);
				return super.touchDown(event,x,y,pointer,button);
			}
		});
		RegionActor btnStt = new RegionActor(assets.BTN_STT, 5.5f, 6.62f, 1.6f, 1.6f);
		btnStt.addListener(new ClickListener(){
			public boolean touchDown(InputEvent event,float x,float y,int pointer,int button) {
				tableroPuntajes.show();
				return super.touchDown(event,x,y,pointer,button);
			}
		});
		
		// Holds 0 at construction; showMenuFinal copies in the real score.
		puntajeFinal = new Numeral(1.5f, 1.5f, numeral.cantidad);
		
		grpMenuFinal.addActor(fondoFinal);		
		grpMenuFinal.addActor(regPoints);
		grpMenuFinal.addActor(btnStt);
		grpMenuFinal.addActor(btnReplay);
		grpMenuFinal.addActor(btnShare);
		grpMenuFinal.addActor(puntajeFinal);
		addActor(grpMenuFinal);
		grpMenuFinal.setVisible(false);
	}
	
	public void showMenuInicio() {
		grpMenuFinal.setVisible(false);
		grpMenuInicio.setVisible(true);
		fase = Fase.inicio;
		// Preloads an interstitial so showInterstitial has one ready when the next round ends.
		if(juego != null) juego.loadInterstitial();
	}
	
	public void playLevel() {
		grpMenuInicio.setVisible(false);
		
		// With numeroPaso at 0, the first wall bounce places the row for step 1.
		numeroPaso = 0;
		numeral.cantidad = 0;
		
		// Kinematic box with maskBits 0, so it collides with nothing; bajarSangre later drives it
		// down over the screen.
		sangre = new PhysicActor(this, "sangre", assets.SANGRE, 427, 2180, 854, 1800) {
			public void createElement() {
				//Define cuerpo y su posicion
				BodyDef bdefSangre = new BodyDef();
				bdefSangre.type = BodyDef.BodyType.KinematicBody;
				bdefSangre.position.set(getX(), getY());				
				createBody(bdefSangre);
				//Define la forma
				PolygonShape shapeSangre = new PolygonShape();
				shapeSangre.setAsBox(getWidth()/2, getHeight()/2);
				FixtureDef fdefSangre = new FixtureDef();
				fdefSangre.shape = shapeSangre;
				fdefSangre.filter.maskBits = 0;
				addFixture(fdefSangre);				
			}
		};
		grpPlayingLevel.addActor(sangre);

		bird = new Bird(this, "bird", assets.VAMP_2_D, 427, 640, 130, 130) {
			// Set in the contact callback and consumed in changes(), so spike bodies are not
			// created inside contact handling, where Box2D's world is locked.
			boolean debeColocarPuas = false;
			
			public void createElement() {
				//Define cuerpo y su posicion
				BodyDef bdefBird = new BodyDef();
				bdefBird.type = BodyDef.BodyType.DynamicBody;
				bdefBird.position.set(getX(), getY());

				// Continuous collision keeps the fast bird from passing through thin bodies, and
				// fixed rotation stops bounces from spinning it.
				bdefBird.bullet = true;
				bdefBird.fixedRotation = true;
				
				createBody(bdefBird);
				//Define la forma
				CircleShape  shapeBird = new CircleShape();
				shapeBird.setRadius(0.25f);
				FixtureDef fdefBird = new FixtureDef();
				fdefBird.shape = shapeBird;
 				fdefBird.density = 8.0f;
				fdefBird.friction = 0.0f;
				fdefBird.restitution = 0.5f;
				addFixture(fdefBird);				
			}
			
			public void onContactWith(PhysicActor otherActor) {
				if(otherActor.getId().equals("pared")) {
					voltear();
					Vector2 veloc = body.getLinearVelocity();
					// Horizontal speed grows with the step count: numeroPaso 4 gives 0.4*2+4 = 4.8
					// and 25 gives 6. The sign follows isRight after voltear(), and the vertical
					// velocity is kept.
					float f = 0.4f * (float) Math.sqrt(numeroPaso) + 4.0f;
					body.setLinearVelocity( (isRight?1:-1) * f, veloc.y);
					// A dying bird still bounces off walls but no longer scores.
					if(!isDying) {
						numeral.cantidad++;
						debeColocarPuas = true;
					}
				}
				else if( (otherActor.getId().equals("muerte") || otherActor.getId().equals("pua")) && !isDying) {
					// The !isDying guard makes death run once, so there is one recorded score and
					// one blood animation.
					morir();
					bajarSangre(sangre);
					tableroPuntajes.addScore(numeral.cantidad);
				}
			}
			
			public void changes() {
				if(debeColocarPuas) {
					// Pre-increment, so the first row uses step 1.
					colocarPuas( ++numeroPaso );
					debeColocarPuas = false;
				}
			}
		};
		grpPlayingLevel.addActor(bird);
		
		puas = new Puas(this);
		grpPlayingLevel.addActor(puas);

		grpPlayingLevel.setVisible(true);
		
		// Wakes the walls and the actors just added, which are created awake or asleep by their
		// own code.
		for(Actor actor: grpPlayingLevel.getChildren()) {
			if(actor instanceof PhysicActor) {
				PhysicActor phyActor = (PhysicActor)actor;
				phyActor.getBody().setAwake(true);					
			}
		}
		
		// Starts at 4 to the right, the same as the speed formula's base at step 0.
		bird.getBody().setLinearVelocity(4.0f, 2.5f);
		bird.saltar();
		fase = Fase.level;
	}
	
	public void showMenuFinal() {
		// Spikes are cleared before the level hides; the final score is copied and placed at 4.27,
		// about half of the 8.54 screen width, since Numeral centres its digits around its x.
		puas.delete();
		grpPlayingLevel.setVisible(false);
		grpMenuFinal.setVisible(true);
		puntajeFinal.cantidad =  numeral.cantidad;
		puntajeFinal.setPosition(4.27f, 3.0f);
		fase = Fase.fin;
	}
	
	private void colocarPuas(int paso) {
		Bird bird = (Bird)findActorById("bird");
		// Passes the facing after the latest flip, so the new row appears on the wall the bird is
		// heading toward.
		puas.colocarPuas(paso, bird.isRight);
	}
	
	public void onTouchDown(int x, int y) {
		// Taps only count during play and while the bird is alive.
		if(fase == Fase.level && !bird.isDying) {
			bird.saltar();
			
			rastro();
			
			startX = x;
			startY = y;
		}
		
	}
	public void onTouchDragged(int x, int y) {
	}
	public void onTouchUp(int x, int y) {
	}	
	
	private void rastro() {
		RegionActor rastro = new RegionActor(assets.RASTRO, 0, 0, 1, 1);
	}	

	
	/**
	 * Keeps the blood's x velocity and moves it down at 10 for 1.7 s. When that ends, the fase
	 * check lets only an active round hide it, mark it to die, show the interstitial and switch to
	 * the final menu.
	 */
	public void bajarSangre(PhysicActor sangre) {
		Vector2 vel = sangre.getBody().getLinearVelocity();
		sangre.addMRUAction(new MRUAction(sangre, new Vector2(vel.x, -10), 1.7f) {
			public void end() {
				if(fase == Fase.level) {
					sangre.setVisible(false);
					sangre.setDie(true);
					juego.showInterstitial();
			    	showMenuFinal();						
				}
			}
		});
		// Raised to the top of its group so it covers the bird and spikes while falling.
		sangre.toFront();
	}	
	
	public void dispose() {
		// Disposes the screen first, then the shared assets.
		super.dispose();
		assets.dispose();
	}
}
